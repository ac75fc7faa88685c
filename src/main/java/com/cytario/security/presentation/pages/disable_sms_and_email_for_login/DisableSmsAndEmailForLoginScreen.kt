/*
 * Draws the screen where the user enters a code sent to their mobile or email to turn that login
 * confirmation off. ChangeTwoFaScreen takes the view model from Hilt and passes its state flow,
 * event flow and sendAction to the content. The content wraps everything in CommonScreen, which
 * collects the state and events and hands the model to the top bar and body lambdas. The body only
 * reads the model, and every tap or typed code goes back through sendAction as a
 * DisableSmsAndEmailForLoginAction. All state changes therefore happen in the view model.
 */
package com.cytario.security.presentation.pages.disable_sms_and_email_for_login

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cytario.core.domain.asString
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProOTP
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.util.ChangeTwoFaType
import ir.myter.bit24.R
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.LooseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Binds the screen to a Hilt-provided view model and to the nav controller found in
 * LocalNavController.
 */
@Composable
fun ChangeTwoFaScreen(
    model: DisableSmsAndEmailForLoginViewModel = hiltViewModel(),
) {
    DisableSmsAndEmailForLoginContent(
        navHost = LocalNavController.current,
        state = model.uiState,
        singleEventFlow = model.looseStateFlow,
        sendAction = model::sendAction
    )
}

/**
 * Takes flows and a callback instead of the view model, so any StateFlow, event Flow and action
 * sink can drive it.
 */
@Composable
fun DisableSmsAndEmailForLoginContent(
    navHost: NavHostController?,
    state: StateFlow<UiState<DisableSmsAndEmailForLoginModel>>,
    singleEventFlow: Flow<LooseState<DisableSmsAndEmailForLoginModel>>,
    sendAction: (DisableSmsAndEmailForLoginAction) -> Unit
) {
    // The top bar gets a nullable model, and its title is null whenever the model is. The content
    // lambda passes its model straight to the body, which needs a non-null one.
    CommonScreen(
        navController = navHost,
        uiState = state.collectAsStateWithLifecycle(),
        events = singleEventFlow,
        onAction = sendAction,
        topBar = { uiModel ->
            DisableSmsAndEmailForLoginTopBar(
                titleRes = uiModel?.twoFaType?.titleRes,
                onBackClick = { sendAction(DisableSmsAndEmailForLoginAction.NavigateBack) }
            )
        },
        content = { uiModel ->
            DisableSmsAndEmailForLoginBody(
                uiModel = uiModel,
                sendAction = sendAction
            )
        },
    )
}

/**
 * The back press only sends NavigateBack; this composable does no navigation of its own.
 */
@Composable
private fun DisableSmsAndEmailForLoginTopBar(titleRes: Int?, onBackClick: () -> Unit) {
    Bit24ProToolbar(titleResId = titleRes, onDismiss = onBackClick)
}

/**
 * The code sent to the mobile (or the email), its resend countdown, and the button that turns the
 * login confirmation off with it.
 */
@Composable
private fun DisableSmsAndEmailForLoginBody(
    uiModel: DisableSmsAndEmailForLoginModel,
    sendAction: (DisableSmsAndEmailForLoginAction) -> Unit
) {
    // The resend button's state, text and click guard all read from this one timer snapshot.
    val timer = uiModel.timerState
    // Scrolls vertically so the code field and both buttons stay reachable on short screens.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = currentProDimensions().screenPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        stringResourceText(text = uiModel.twoFaType.hintRes)
        // Only DeActiveEmail shows the email; every other type shows the mobile number.
        plainText(text = if (uiModel.twoFaType == ChangeTwoFaType.DeActiveEmail) uiModel.email else uiModel.mobile)
        // codeDescription wins over googleDescription, and emailDescription is never shown here.
        // With neither set, the error is an empty string.
        Bit24ProOTP(
            modifier = Modifier.fillMaxWidth().testTag("changeTwoFa:otp"),
            code = uiModel.otp,
            error = (uiModel.codeDescription ?: uiModel.googleDescription)?.info?.asString().orEmpty(),
            handleExceptionFun = {},
        ) { code -> sendAction(DisableSmsAndEmailForLoginAction.OnEnteredOtp(code)) }
        // While timerText is set, the label is that value followed by the timerTextWithPlaceholder
        // string, for example "42 " plus that text. Once timerText is null, the label becomes the
        // newOtpCodeRequest string.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.End),
            buttonSize = ButtonSize.Small,
            buttonType = ButtonType.TextButton(),
            state = timer.timerState,
            text = timer.timerText?.let { "$it ${stringResource(R.string.timerTextWithPlaceholder)}" } ?: stringResource(R.string.newOtpCodeRequest),
            // A new code can be asked for once the countdown of the last one is over.
            onClick = { if (timer.timerText.isNullOrBlank()) sendAction(DisableSmsAndEmailForLoginAction.OnSendCode) },
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        // The label comes from the type and the look follows buttonState. The click always sends
        // DeactivateTwoFa, so any check of the entered code is left to the view model.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth().testTag("changeTwoFa:confirm"),
            buttonSize = ButtonSize.Large,
            state = uiModel.buttonState,
            textRes = uiModel.twoFaType.confirmTitleRes,
            onClick = { sendAction(DisableSmsAndEmailForLoginAction.DeactivateTwoFa) },
        )
    }
}
