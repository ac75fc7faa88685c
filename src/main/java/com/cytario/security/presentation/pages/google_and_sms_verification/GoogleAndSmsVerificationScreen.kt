package com.cytario.security.presentation.pages.google_and_sms_verification

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.GoogleActionContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun GoogleAndSmsVerificationScreen(
    vm: GoogleAndSmsVerificationVM = hiltViewModel()
) {
    // The cast throws ClassCastException if the composition local holds anything other than a
    // NavHostController, so this screen must be hosted inside a navigation graph that provides
    // one.
    val controller = LocalNavResumedState.current as NavHostController
    // The scaffold takes plain flows and a callback rather than the view model, so it can be shown
    // without Hilt.
    GoogleAndSmsVerificationScaffold(
        controller = controller, flow = vm.uiState, events = vm.events, onAction = vm::sendAction
    )
}

@Composable
fun GoogleAndSmsVerificationScaffold(
    controller: NavHostController,
    flow: StateFlow<GoogleAndSmsVerificationModel>,
    events: Flow<Any>,
    onAction: (GoogleAndSmsVerificationAction) -> Unit,
) {
    CommonScreen(
        toolbarContent = {
            GoogleAndSmsVerificationToolbar(onAction = onAction)
        },
        controller = controller,
        flow = flow.collectAsStateWithLifecycle(),
        events = events,
        screenContent = { model, _ ->
            model?.run {
                Column {
                    GoogleActionContent(
                        phoneNumber = mobile,
                        smsCode = smsOtp,
                        code = googleOtp,
                        buttonState = buttonState,
                        false,
                        smsCodeVerificationMessageModel = smsFieldInfoType,
                        timerState = timerState,
                        false,
                        googleCodeDescription = googleCodeDescription,
                        onSmsCodeChanged = {
                            onAction(GoogleAndSmsVerificationAction.OnEnteredSmsOtp(it))
                        },
                        onCodeChanged = {
                            onAction(GoogleAndSmsVerificationAction.OnEnteredGoogleOTP(it))
                        },
                        onReSendSms = {
                            onAction(GoogleAndSmsVerificationAction.ResendSmsCode)
                        },
                        onConfirm = {
                            onAction(GoogleAndSmsVerificationAction.OnVerifyCode)
                        },
                        onNeedHelpClick = {
                            onAction(GoogleAndSmsVerificationAction.NavigateToSendTicket)
                        })
                }
            }
        },
        onAction = onAction
    )
}
