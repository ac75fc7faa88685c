/*
 * Builds a two-step email activation screen, an address step and a code step, and switches between
 * them with the model's showOtp flag. ActivateEmailScreen takes the state flow, the one-off event
 * flow and reduceState from the Hilt view model and passes them to ActivateEmailScreenContent,
 * which hands them to CommonScreen. Every tap or keystroke becomes an ActivateEmailAction sent
 * through sendAction, and the updated model comes back through the state flow. One FocusRequester
 * is shared by whichever input is shown, and a BringIntoViewRequester keeps the input column
 * visible as the keyboard opens and closes.
 */
package com.cytario.security.presentation.pages.activate_email

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.cytario.core.domain.asString
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProOTP
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProTimerItem
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.InfoType
import com.cytario.core.domain.UiText
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Connects the view model to the content, which only takes flows and a callback, so any state and
 * event source can be passed in. remember(model) keeps one method reference to reduceState for the
 * life of that view model, so sendAction stays the same object across recompositions.
 */
@Composable
internal fun ActivateEmailScreen(
    model: ActivateEmailViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current
    val uiState = model.uiState
    val events = model.looseStateFlow
    val sendAction = remember(model) { model::reduceState }

    ActivateEmailScreenContent(
        navController = navController,
        state = uiState,
        singleEventFlow = events,
        sendAction = sendAction
    )
}

@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
internal fun ActivateEmailScreenContent(
    navController: NavHostController?,
    state: StateFlow<UiState<ActivateEmailModel>>,
    singleEventFlow: Flow<LooseState<ActivateEmailModel>>,
    sendAction: (ActivateEmailAction) -> Unit
) {
    // Scrolls the input column into view. It is attached below through bringIntoViewRequester and
    // driven by the keyboard effect.
    val requester = remember { BringIntoViewRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // LaunchedEffect keyed on keyboard visibility restarts each time the keyboard shows or hides,
    // and also runs once on entry. Each run scrolls the imePadding column back into view after the
    // insets change.
    val isIMEVisible = WindowInsets.isImeVisible
    LaunchedEffect(key1 = isIMEVisible) { requester.bringIntoView() }
    // Keyed on Unit, so focus is asked for only once, on the input shown at entry. Switching
    // between the address and code steps does not move focus by itself.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // The toolbar's dismiss does not pop the screen here. It sends NavigateBack, and the view
    // model answers with a PopUp event that CommonScreen receives through events. The bottom bar
    // receives a nullable model and falls back to a new ActivateEmailModel when none is given.
    CommonScreen(
        navController = navController,
        uiState = state.collectAsStateWithLifecycle(),
        events = singleEventFlow,
        onAction = sendAction,
        topBar = { hasBackground ->
            Bit24ProToolbar(
                titleResId = R.string.emailAuth,
                onDismiss = {
                    sendAction(ActivateEmailAction.NavigateBack)
                }
            )
        }, bottomBar = { hasBackground ->
            ActivateEmailBottom(
                model = hasBackground ?: ActivateEmailModel(),
                sendAction = sendAction
            )
        },
        content = { there ->
            val datum = there
            Column(modifier = Modifier.animateContentSize()) {
                Image(
                    modifier = Modifier
                        .padding(vertical = 4.dp, horizontal = 64.dp)
                        .size(180.dp),
                    painter = painterResource(id = R.drawable.emailauth),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
                Spacer(modifier = Modifier.size(12.dp))
                Column(
                    modifier = Modifier
                        .bringIntoViewRequester(requester)
                        .imePadding()
                ) {
                    // Only one of the two inputs is composed at a time, so the shared
                    // focusRequester is attached to a single node. Both inputs report changes as
                    // actions rather than holding text themselves.
                    if (!datum.showOtp) ActivateEmailInput(
                        model = datum,
                        focusRequester = focusRequester,
                        keyboardController = keyboardController,
                        focusManager = focusManager,
                        sendAction = sendAction
                    )
                    else ActivateEmailOtpInput(
                        model = datum,
                        focusRequester = focusRequester,
                        keyboardController = keyboardController,
                        focusManager = focusManager,
                        sendAction = sendAction
                    )
                    // The address error shows only on the address step. Typing in the address or a
                    // successful code request sets emailError to null, and the message then fades
                    // out.
                    AnimatedVisibility(
                        visible = !datum.showOtp && datum.emailError != null,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // During the fade-out the content is still composed after emailError has
                        // become null, so the fallback draws an empty error text instead of
                        // failing.
                        InfoMessage(type = datum.emailError ?: InfoType.Error(UiText.DynamicString("")))
                    }
                    AnimatedVisibility(
                        visible = datum.showOtp,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // A tap sends OnGetEmailCode. The view model only sends a new code when
                        // timerText is null, that is, once the two-minute countdown has finished.
                        Bit24ProTimerItem(
                            viewState = datum.timerState,
                            onTimerClicked = { sendAction(ActivateEmailAction.OnGetEmailCode) }
                        )
                    }
                    Spacer(modifier = Modifier.size(16.dp))
                    // Draws nothing on the address step. On the code step it offers a way back to
                    // change the address.
                    ActivateEmailBackCard(model = datum, sendAction = sendAction)
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
        })
}

/**
 * The address to send the code to; the code is asked for with the keyboard's done key or the
 * button below.
 */
@Composable
internal fun ActivateEmailInput(
    model: ActivateEmailModel,
    focusRequester: FocusRequester,
    keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    focusManager: androidx.compose.ui.focus.FocusManager,
    sendAction: (ActivateEmailAction) -> Unit
) {
    // The done key hides the keyboard and clears focus before asking for the code, so the request
    // starts with the keyboard closed. Each keystroke sends OnEnteredEmail, which stores the text
    // and clears any earlier address error.
    Bit24ProNewTextField(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).focusRequester(focusRequester),
        text = model.email,
        labelRes = R.string.enterEmail,
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Done,
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
            focusManager.clearFocus()
            sendAction(ActivateEmailAction.OnGetEmailCode)
        }),
        onValueChanged = { sendAction(ActivateEmailAction.OnEnteredEmail(it)) },
    )
}

/** The code sent to the address; a refused code is shown under it. */
@Composable
internal fun ActivateEmailOtpInput(
    model: ActivateEmailModel,
    focusRequester: FocusRequester,
    keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    focusManager: androidx.compose.ui.focus.FocusManager,
    sendAction: (ActivateEmailAction) -> Unit
) {
    // autoSubmit is false, so a fully typed code sends nothing on its own. The code is checked
    // only when the bottom button sends OnActionButtonClicked. A null otpDescription shows as an
    // empty error.
    Bit24ProOTP(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).focusRequester(focusRequester),
        code = model.otp,
        autoSubmit = false,
        error = model.otpDescription?.info?.asString().orEmpty(),
        handleExceptionFun = {},
        onCodeEntered = { sendAction(ActivateEmailAction.OnEnteredOtp(it)) }
    )
}

/** Asks for the code on the address step, and checks the code on the code step. */
@Composable
internal fun ActivateEmailBottom(
    model: ActivateEmailModel,
    sendAction: (ActivateEmailAction) -> Unit
) {
    // The label and the action both follow showOtp. On the address step the button asks for a
    // code; on the code step it checks the typed code. Enabled or loading look comes from the
    // model's buttonState.
    Bit24ProNewButton(
        modifier = Modifier.fillMaxWidth(),
        size = ButtonSize.Large,
        type = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonBackground),
        textId = if (model.showOtp) R.string.confirmCode else R.string.getCode,
        horizontalPadding = 16.dp,
        viewState = model.buttonState,
        textColor = Bit24Theme.currentColorSystem.buttonText,
        onClick = {
            sendAction(if (model.showOtp) ActivateEmailAction.OnActionButtonClicked else ActivateEmailAction.OnGetEmailCode)
        }
    )
}

/** On the code step, goes back to the address step to change the address. */
@Composable
internal fun ActivateEmailBackCard(
    model: ActivateEmailModel,
    sendAction: (ActivateEmailAction) -> Unit
) {
    // OnResetScreenState cancels the countdown and clears the typed code but keeps the address, so
    // the user can edit it and ask again.
    if (model.showOtp) {
        Bit24ProNewButton(
            size = ButtonSize.Small,
            type = ButtonType.TextButton(),
            textId = R.string.editEmail,
            textColor = Bit24Theme.currentColorSystem.primary,
            onClick = { sendAction(ActivateEmailAction.OnResetScreenState) }
        )
    }
}

/**
 * An Error is drawn in the error colour and any other InfoType in the secondary text colour. A
 * null info gives an empty line.
 */
@Composable
private fun InfoMessage(type: InfoType) {
    Bit24ProText(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = type.info?.asString().orEmpty(),
        color = if (type is InfoType.Error) Bit24Theme.currentColorSystem.error else Bit24Theme.currentColorSystem.textSecondary
    )
}
