/*
 * Renders the screen where the user types an authenticator code, and also an SMS code unless
 * actionType is VerifyOld, then confirms it. GoogleCodeScreen gets the Hilt view model and the
 * navigation controller and passes the view model's flows to GoogleCodeScreenContent.
 * GoogleCodeScreenContent collects the UI state and lays out GoogleCodeForm inside CommonScreen.
 * Each keystroke, button press and toolbar dismiss becomes a GoogleCodeAction passed to
 * sendAction. Apart from the remembered scroll requester, the composables keep no state of their
 * own.
 */
package com.cytario.security.presentation.pages.google_code

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.asString
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProOTP
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun GoogleCodeScreen(
    viewModel: GoogleCodeViewModel = hiltViewModel(),
) {
    val navController = LocalNavController.current

    // Content receives plain flows, a callback and a nullable controller rather than the view
    // model, so any flows can drive it.
    GoogleCodeScreenContent(
        navController = navController,
        state = viewModel.uiState,
        singleEventFlow = viewModel.looseStateFlow,
        sendAction = viewModel::sendAction
    )

}

@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun GoogleCodeScreenContent(
    navController: NavHostController?,
    state: StateFlow<UiState<GoogleCodeModel>>,
    singleEventFlow: Flow<LooseState<GoogleCodeModel>>,
    sendAction: (GoogleCodeAction) -> Unit,
) {
    // This is true while the soft keyboard is visible, despite its name.
    val imeSpeed = WindowInsets.isImeVisible
    // Remembered so the same requester lives across recompositions; it is tied to the trailing
    // spacer at the bottom of the content.
    val focusRequester = remember { BringIntoViewRequester() }

    // Keeps the form in view while the keyboard is shown
    LaunchedEffect(imeSpeed) {
        if (imeSpeed) focusRequester.bringIntoView()
    }

    // Collection runs only while the lifecycle is at least STARTED, so no state is gathered in the
    // background.
    val currentState = state.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = currentState,
        events = singleEventFlow,
        onAction = sendAction,
        topBar = { Bit24ProToolbar(titleResId = R.string.googleConfirmation, onDismiss = { sendAction(GoogleCodeAction.NavigateBack) }) },
    ) { component ->
        GoogleCodeForm(
            otp = component.googleOtp,
            onOtpChange = { sendAction(GoogleCodeAction.OnEnteredOTP(it)) },
            enabled = component.buttonState != ViewState.Loading,
            errorText = (component.googleCodeDescription as? InfoType.Error)?.info?.asString(),
            buttonState = component.buttonState,
            onConfirm = { sendAction(GoogleCodeAction.OnVerifyCode) },
        ) {
            // The code sent to the mobile, asked for with every change but the old code's check.
            if (component.actionType !is GoogleTwoFaAction.VerifyOld) {
                // The SMS block fills GoogleCodeForm's slot, so it sits between the authenticator
                // field and the confirm button.
                GoogleCodeSmsField(component, sendAction)
            }
        }
        // Sits below the confirm button, so bringing it into view scrolls the whole form, button
        // included, above the keyboard.
        Spacer(modifier = Modifier.bringIntoViewRequester(focusRequester))
    }

}

/**
 * Takes a ColumnScope receiver so it can use align(). The smsField slot lets the caller decide
 * whether any SMS input appears before the confirm button.
 */
@Composable
private fun ColumnScope.GoogleCodeForm(
    otp: String,
    onOtpChange: (String) -> Unit,
    errorText: String?,
    enabled: Boolean,
    buttonState: ViewState,
    onConfirm: () -> Unit,
    smsField: @Composable ColumnScope.() -> Unit,
) {
    Bit24ProText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().horizontalPadding),
        text = stringResource(R.string.googleConfirmation),
        style = currentTypography().xxxl,
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
    Bit24ProImage(
        Modifier
            .padding(
                top = currentProDimensions().sectionSpacing,
                bottom = currentProDimensions().imageBottomPadding
            )
            .size(currentProDimensions().imageSize)
            .align(Alignment.CenterHorizontally),
        R.drawable.ic_google_auth
    )
    Spacer(modifier = Modifier.height(currentProDimensions().textSpacing))
    Bit24ProText(
        Modifier.align(Alignment.CenterHorizontally),
        R.string.enter6DigitCodeGottenFromAuthenticator,
        style = currentTypography().body,
        textAlign = TextAlign.Center,
        color = Bit24Theme.currentColorSystem().textSecondary
    )
    // The authenticator field is read-only while buttonState is Loading. It is marked as an error
    // only when googleCodeDescription is an InfoType.Error; any other InfoType, or null, gives a
    // null errorText and no error look.
    Spacer(modifier = Modifier.height(currentProDimensions().fieldSpacing))
    // The code entered is checked when the confirm button is pressed.
    Bit24ProOTP(
        modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding).testTag("googleCode:otp"),
        code = otp,
        isError = errorText != null,
        isReadOnly = !enabled,
        autoSubmit = false,
        error = errorText ?: stringResource(id = R.string.empty),
        handleExceptionFun = {},
        onCodeEntered = onOtpChange,
    )
    Spacer(modifier = Modifier.height(currentProDimensions().fieldSpacing))
    // When the caller leaves the slot empty, the confirm button directly follows the authenticator
    // field's spacer.
    smsField()

    // The button's loading look comes from the same buttonState that locks the authenticator
    // field.
    Bit24ProNewButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = currentProDimensions().horizontalPadding)
            .testTag("googleCode:confirm"),
        size = ButtonSize.Large,
        state = buttonState,
        text = R.string.confirm,
        onClick = onConfirm,
    )
}

/** The code sent by SMS to the user's mobile, with its resend countdown. */
@Composable
private fun ColumnScope.GoogleCodeSmsField(model: GoogleCodeModel, sendAction: (GoogleCodeAction) -> Unit) {
    // The label and the mobile number are joined with one space.
    Bit24ProText(
        modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding),
        text = stringResource(R.string.smsConfirmationCode) + " " + model.mobile,
        color = Bit24Theme.currentColorSystem().textSecondary
    )
    // Any InfoType kind in smsFieldInfoType is shown as text here, not only errors; null becomes
    // an empty string through orEmpty().
    Bit24ProOTP(
        modifier = Modifier.padding(horizontal = currentProDimensions().horizontalPadding).testTag("googleCode:sms"),
        code = model.smsOtp,
        autoSubmit = false,
        error = model.smsFieldInfoType?.info?.asString().orEmpty(),
        handleExceptionFun = {},
        onCodeEntered = { sendAction(GoogleCodeAction.OnEnteredSmsOtp(it)) },
    )
    // The label and the click guard both read timerText. If timerText is "45", the label is "45",
    // a space, then the timer string, and clicks do nothing; once it is null, the label asks for a
    // new code and a click sends ResendSmsCode.
    Bit24ProNewButton(
        modifier = Modifier.align(Alignment.End),
        buttonSize = ButtonSize.Small,
        buttonType = ButtonType.TextButton(),
        text = model.timerState.timerText?.let { "$it ${stringResource(R.string.timerTextWithPlaceholder)}" } ?: stringResource(R.string.newOtpCodeRequest),
        // A new code can be asked for once the countdown of the last one is over.
        onClick = { if (model.timerState.timerText == null) sendAction(GoogleCodeAction.ResendSmsCode) },
    )
    Spacer(modifier = Modifier.height(currentProDimensions().fieldSpacing))
}
