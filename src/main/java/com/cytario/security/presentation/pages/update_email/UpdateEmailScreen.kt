package com.cytario.security.presentation.pages.update_email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.BodySmallText
import com.cytario.core.ui.component.KatexButton
import com.cytario.core.ui.component.OtpTextBox
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.ext.bit24ProClickable
import com.cytario.core.ui.ext.thenIf
import com.cytario.core.ui.theme.KatexTheme
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun UpdateEmailScreen(
    viewModel: UpdateEmailViewModel = hiltViewModel()
) {
    // The controller comes from a composition local, not from a parameter, so the screen only
    // works inside a host that provides it.
    val navController = LocalNavResumedState.current

    UpdateEmailContent(
        navController = navController,
        state = viewModel.status,
        singleEventFlow = viewModel.singleEventFlow,
        sendAction = viewModel::reduceState
    )
}

@Composable
fun UpdateEmailContent(
    navController: NavHostController,
    state: StateFlow<UiState<UpdateEmailModel>>,
    singleEventFlow: Flow<StickyState>,
    sendAction: (UpdateEmailAction) -> Unit
) {

    CommonScreen(
        navController = navController,
        state = state.collectAsStateWithLifecycle(),
        singleEventFlow = singleEventFlow,
        sendAction = sendAction,
        mainContent = { model ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.enterEmailOtp),
                    style = KatexTheme.typo.bodyMedium,
                    color = KatexTheme.colors.textSecondary
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Read-only field that shows the address the code goes to; input is off and
                // changes are dropped.
                OtpTextBox(
                    value = model.email,
                    onValueChange = {},
                    label = stringResource(R.string.email),
                    isInputEnable = false,
                    modifier = Modifier.fillMaxWidth(),
                    isActive = true,
                    imeAction = ImeAction.Done
                )

                // maxLength 6 matches the six-digit checks on the confirm button and in the view
                // model.
                OtpTextBox(
                    value = model.otp,
                    onValueChange = { sendAction(UpdateEmailAction.OnEnteredOtp(it)) },
                    isInputEnable = true,
                    maxLength = 6,
                    modifier = Modifier.fillMaxWidth(),
                    imeAction = ImeAction.Done,
                    keyboardAction = { sendAction(UpdateEmailAction.OnConfirm) },
                    label = stringResource(R.string.emailOtp),
                    info = model.codeDescription,
                    action = {
                        model.timerState.timerText.takeIf {
                            // A running timer shows its remaining text; only when it is null or
                            // empty does the resend label appear.
                            !it.isNullOrEmpty()
                        }?.let { time ->
                            BodySmallText(text = time, color = KatexTheme.colors.indicatorDown)
                        } ?: BodySmallText(
                            text = stringResource(R.string.resend),
                            color = KatexTheme.colors.indicatorUp,
                            modifier = Modifier.thenIf(
                                model.timerState.timerText.isNullOrEmpty()
                            ) {
                                // The click is attached under the same empty-timer check, so
                                // resend cannot fire while the countdown text is shown.
                                bit24ProClickable {
                                    sendAction(UpdateEmailAction.OnSendCode)
                                }
                            }
                        )
                    }
                )
            }
        },
        bottomBar = { model, childPadding ->
            KatexButton(
                buttonText = androidx.compose.ui.res.stringResource(R.string.confirm),
                onClick = { sendAction(UpdateEmailAction.OnConfirm) },
                modifier = Modifier
                    .padding(childPadding)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    .fillMaxWidth(),
                viewState = model.buttonViewState.takeIf { model.otp.length == 6 }
                    ?: ViewState.Disable
            )
        }
    )
}
