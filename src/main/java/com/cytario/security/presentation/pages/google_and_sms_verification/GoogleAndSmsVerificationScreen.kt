/*
 * Renders the SMS-plus-authenticator verification screen. The entry composable takes a Hilt view
 * model and hands its state flow, one-off event flow and action sink to the scaffold. The scaffold
 * draws a toolbar and the code form. Every user gesture becomes a GoogleAndSmsVerificationAction
 * sent through onAction, and the screen keeps no state of its own.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.GoogleActionContent
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun GoogleAndSmsVerificationScreen(
    vm: GoogleAndSmsVerificationVM = hiltViewModel()
) {
    // The scaffold depends only on flows and a callback, not on the view model type, so it can be
    // driven without Hilt.
    GoogleAndSmsVerificationScaffold(
        controller = LocalNavController.current, flow = vm.uiState, events = vm.looseStateFlow, onAction = vm::sendAction
    )
}

/**
 * controller may be null and is forwarded unchanged to CommonScreen.
 */
@Composable
fun GoogleAndSmsVerificationScaffold(
    controller: NavHostController?,
    flow: StateFlow<UiState<GoogleAndSmsVerificationModel>>,
    events: Flow<LooseState<GoogleAndSmsVerificationModel>>,
    onAction: (GoogleAndSmsVerificationAction) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates pause in the background. The topBar lambda gets a nullable model, so there is no
    // title until a model exists. Dismissal sends NavigateBack instead of popping the back stack
    // here.
    CommonScreen(
        topBar = { model ->
            Bit24ProToolbar(
                titleResId = model?.actionType?.stringRes,
                onDismiss = { onAction(GoogleAndSmsVerificationAction.NavigateBack) }
            )
        },
        navController = controller,
        uiState = flow.collectAsStateWithLifecycle(),
        events = events,
        content = { model ->
            model.run {
                Column {
                    // infoType feeds the SMS field's message and secondaryInfoType the
                    // authenticator code's, matching the model's two separate InfoType fields.
                    GoogleActionContent(
                        mobile = mobile,
                        smsOtp = smsOtp,
                        googleOtp = googleOtp,
                        buttonState = buttonState,
                        showPrevious = false,
                        infoType = smsFieldInfoType,
                        timerViewState = timerState,
                        showSendTicket = false,
                        secondaryInfoType = googleCodeDescription,
                        onEnteredSmsOtp = {
                            onAction(GoogleAndSmsVerificationAction.OnEnteredSmsOtp(it))
                        },
                        onEnteredGoogleOtp = {
                            onAction(GoogleAndSmsVerificationAction.OnEnteredGoogleOTP(it))
                        },
                        resendSmsOtp = {
                            onAction(GoogleAndSmsVerificationAction.ResendSmsCode)
                        },
                        onVerifyCode = {
                            onAction(GoogleAndSmsVerificationAction.OnVerifyCode)
                        },
                        navigateToSendTicket = {
                            onAction(GoogleAndSmsVerificationAction.NavigateToSendTicket)
                        })
                }
            }
        },
        onAction = onAction
    )
}
