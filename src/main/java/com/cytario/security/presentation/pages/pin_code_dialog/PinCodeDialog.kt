/*
 * Shows a full-screen PIN dialog whose logic lives in a Hilt view model. PinCodeDialog collects
 * the model's UI state, sends it the caller's process state when it enters composition and sends
 * OnDialogClosed when it leaves. It passes the state, the model's event flow and its onAction
 * function to PinCodeDialogContent. That content draws the header, four progress dots, the error
 * and timer messages, a three-column keypad and a footer that depends on the process state, and
 * turns each key press into a PinCodeDialogAction. Results come back as PinCodeEvent values, which
 * the content turns into a shake of the dots or a call to the caller's success, dismiss or logout
 * callback.
 */
package com.cytario.security.presentation.pages.pin_code_dialog

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.renderLogo
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.security.presentation.pages.pin_code_dialog.components.PinCodeKey
import com.cytario.security.presentation.util.KeyType
import com.cytario.security.presentation.util.PinCodeEvent
import com.cytario.security.presentation.util.biometric.PinCodeProcessState
import com.cytario.security.presentation.util.biometric.keys
import com.cytario.security.presentation.util.biometric.shakeSpec
import ir.myter.bit24.R
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import src.bit24.core.util.ui.defaultLocal
import kotlin.math.roundToInt

/**
 * Entry point for callers. It gets the model from Hilt by default, and a test can pass its own
 * model instead. Outcomes are reported only through the three result callbacks and onBackClicked.
 */
@Composable
fun PinCodeDialog(
    onSuccess: () -> Unit,
    onDismiss: () -> Unit,
    onLogout: () -> Unit,
    processState: PinCodeProcessState,
    onBackClicked: () -> Unit,
    model: PinCodeDialogViewModel = hiltViewModel(),
) {
    // Collection runs only while the lifecycle is at least STARTED, so the state does not update
    // while the host is in the background.
    val state by model.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so the effect runs once per entry into composition. A later change to
    // processState is not sent to the model again here. It only reaches the content through the
    // parameter below.
    DisposableEffect(Unit) {
        model.onAction(PinCodeDialogAction.SetProcessState(processState))
        onDispose { model.onAction(PinCodeDialogAction.OnDialogClosed) }
    }
    // This handler is registered in the caller's composition, outside the Dialog window, and is
    // kept apart from onDismiss.
    BackHandler(onBack = onBackClicked)
    // usePlatformDefaultWidth = false lets the content fill the screen width.
    // decorFitsSystemWindows = false lets it draw under the system bars.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        // Until the model publishes a uiModel, a default PinCodeDialogModel is drawn, so the first
        // frame never waits on state.
        PinCodeDialogContent(
            onSuccess = onSuccess,
            onDismiss = onDismiss,
            onLogout = onLogout,
            model = state.uiModel ?: PinCodeDialogModel(),
            pinCodeEvent = model.events,
            processState = processState,
            sendAction = model::onAction,
        )
    }
}

/**
 * Takes no view model, so a preview or test can drive it with a plain model, a flow and a lambda.
 * Header and footer branch on model.processState, while the automatic biometric prompt uses the
 * processState parameter.
 */
@Composable
fun PinCodeDialogContent(
    model: PinCodeDialogModel,
    processState: PinCodeProcessState,
    pinCodeEvent: SharedFlow<PinCodeEvent>,
    onDismiss: () -> Unit,
    onLogout: () -> Unit,
    onSuccess: () -> Unit,
    sendAction: (PinCodeDialogAction) -> Unit,
) {
    // Whatever defaultLocal provides is cast straight to FragmentActivity, so this composable
    // requires that kind of host. The activity is handed to the model with each
    // ToggleBiometricDialog.
    val context = defaultLocal.current as FragmentActivity
    // Holds the dots' horizontal offset in pixels. It starts at 0, and remember keeps the same
    // instance across recompositions so a shake is not reset partway through.
    val animatable = remember { Animatable(0f) }
    // Restarts only when canShowBiometric or processState changes. The prompt therefore opens by
    // itself once biometrics become available while confirming, and it does not reopen on ordinary
    // recompositions.
    LaunchedEffect(model.canShowBiometric, processState) {
        if (model.canShowBiometric && processState == PinCodeProcessState.Confirming)
            sendAction(PinCodeDialogAction.ToggleBiometricDialog(context))
    }
    // Collects for as long as the content stays composed. collectLatest cancels the handling of
    // the previous event when a new one arrives, so a newer event cuts off a running shake.
    LaunchedEffect(Unit) {
        pinCodeEvent.collectLatest { event ->
            when (event) {
                // The animation starts and ends at 0, so any visible motion comes from shakeSpec's
                // intermediate values, and the dots finish where they began.
                PinCodeEvent.Failed -> animatable.animateTo(0f, shakeSpec)
                PinCodeEvent.Logout -> onLogout()
                PinCodeEvent.Success -> onSuccess()
                PinCodeEvent.Dismiss -> onDismiss()
            }
        }
    }
    // The surface background covers the whole dialog window. Only the bottom padding is reserved
    // here.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Bit24Theme.currentColorSystem.surface, RectangleShape)
            .padding(bottom = currentProDimensions.bottomPadding),
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.smallSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(currentProDimensions.topPadding))
            Box(modifier = Modifier.fillMaxWidth()) {
                renderLogo(modifier = Modifier.align(Alignment.Center))
                // The back button is hidden in the Confirming state. In every other state it calls
                // onDismiss directly, without sending an action to the model.
                if (model.processState != PinCodeProcessState.Confirming) {
                    IconButton(
                        modifier = Modifier.align(Alignment.CenterStart),
                        buttonType = IconButtonType.Icon(),
                        iconRes = R.drawable.back,
                        buttonSize = IconButtonSize.Custom(
                            currentProDimensions.iconButtonSize,
                            currentProDimensions.iconSize,
                            currentProDimensions.iconButtonSize,
                        ),
                        curveType = CurveType.Full,
                        onClick = onDismiss
                    )
                }
            }
            Spacer(modifier = Modifier.height(currentProDimensions.titleSpacing))
            // The re-enter prompt appears only in ConfirmingNewPin; every other state shows the
            // plain enter prompt.
            stringResourceText(
                stringRes = if (model.processState == PinCodeProcessState.ConfirmingNewPin) R.string.reEnterPinCode else R.string.enterpinCode,
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.text,
            )
            Spacer(modifier = Modifier.height(currentProDimensions.mediumSpacing))
            // The dots follow tempPinCode while a new PIN is being repeated, and pinCode
            // otherwise. For example, a pinCode of "12" lights two dots.
            val pinCode = if (model.processState == PinCodeProcessState.ConfirmingNewPin) model.tempPinCode else model.pinCode
            PinCodeIndicators(
                // Horizontal offset driven by the shake animation after a failed attempt
                modifier = Modifier.offset { IntOffset(animatable.value.roundToInt(), 0) },
                check = pinCode.length,
            )
            // The text is composed only while error is non-null, which keeps the !! below from
            // firing on the first appearance. Mended: while the text fades out the error is
            // already null and !! crashed the dialog at the next key; the dialog's only error
            // (pinCodeIsNotCorrect) stands in then.
            AnimatedVisibility(visible = model.error != null) {
                stringResourceText(
                    modifier = Modifier,
                    stringRes = model.error ?: R.string.pinCodeIsNotCorrect,
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.error,
                )
            }
            // Visibility depends only on timerText being non-null. The text drawn is the fixed
            // pleaseWaitLessThan string, not the timer value.
            AnimatedVisibility(visible = model.timerViewState.timerText != null) {
                stringResourceText(
                    modifier = Modifier,
                    stringRes = R.string.pleaseWaitLessThan,
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.error,
                )
            }
            // The weighted spacer takes the leftover height, which pushes the keypad and footer to
            // the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            // Fixed(3) lays the keys out in rows of three, in the order of the keys list.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(horizontal = currentProDimensions.horizontalPadding),
                verticalArrangement = Arrangement.Center,
                userScrollEnabled = true,
            ) {
                // Items have no stable key, so keys are identified by their position in the list.
                items(keys) { keyType ->
                    PinCodeKey(
                        keyType = keyType,
                        // The keys stay as they are while the lockout timer runs; the view model
                        // drops what is typed then (isTimerWorking).
                        isActivating = model.processState != PinCodeProcessState.Confirming,
                        hasBiometricSupport = model.canShowBiometric && model.processState == PinCodeProcessState.Confirming,
                        onKeyClicked = remember(sendAction, context) {
                            {
                                // A Biometric key opens the prompt instead of adding a digit.
                                // Every other key type goes to the model as EnteredKey. remember
                                // keeps the same lambda until sendAction or context changes.
                                if (it is KeyType.Biometric) sendAction(PinCodeDialogAction.ToggleBiometricDialog(context))
                                else sendAction(PinCodeDialogAction.EnteredKey(it))
                            }
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(currentProDimensions.smallSpacing))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Bit24Theme.currentColorSystem.divider
            )
            Spacer(modifier = Modifier.height(currentProDimensions.smallSpacing))
            // In Confirming the footer offers logout for a forgotten PIN. In the set-up states it
            // shows a warning text instead.
            if (model.processState == PinCodeProcessState.Confirming) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = currentProDimensions.smallSpacing)
                        .padding(bottom = currentProDimensions.horizontalPadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    stringResourceText(
                        stringRes = R.string.forgotPinCode,
                        style = currentTypography.title,
                        color = Bit24Theme.currentColorSystem.text,
                    )
                    Spacer(modifier = Modifier.height(currentProDimensions.largeSpacing))
                    // The button's enabled or loading look comes from logoutBtnState in the model.
                    Bit24ProNewButton(
                        size = ButtonSize.Small,
                        type = ButtonType.TextButton(),
                        textId = R.string.logout,
                        backgroundColor = Bit24Theme.currentColorSystem.textButtonBackground,
                        viewState = model.logoutBtnState,
                        textStyle = currentTypography.body,
                        textColor = Bit24Theme.currentColorSystem.textButtonText,
                        onClick = {
                            // Mended: the logout button sent OnDialogClosed, which only cleared
                            // the typed digits; forgetting the PIN logs out.
                            sendAction(PinCodeDialogAction.LogoutClicked)
                        },
                    )
                }
            } else {
                stringResourceText(
                    modifier = Modifier.fillMaxWidth(),
                    stringRes = R.string.pinCodeForgetWarning,
                    style = currentTypography.title,
                    textAlign = TextAlign.Center,
                    color = Bit24Theme.currentColorSystem.text,
                )
            }
        }
    }
}

/**
 * Always draws four dots. Dot n (1 to 4) is lit when n <= check, so a check of 0 lights none, 2
 * lights the first two, and any value of 4 or more lights all four.
 */
@Composable
fun PinCodeIndicators(
    modifier: Modifier,
    check: Int
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(4) {
            val index = it + 1
            val color =
                if (index <= check) Bit24Theme.currentColorSystem.primary else Bit24Theme.currentColorSystem.disabled
            // The caller's modifier, which carries the shake offset, is applied to every dot so
            // they move together. Because padding comes after size and before clip, the visible
            // circle is indicatorSize minus twice largeSpacing.
            Box(
                modifier
                    .size(currentProDimensions.indicatorSize)
                    .padding(currentProDimensions.largeSpacing)
                    .clip(CircleShape)
                    .background(color, RectangleShape)
            )
        }
    }
}
