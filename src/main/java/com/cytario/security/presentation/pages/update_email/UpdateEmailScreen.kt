/*
 * Draws the email code screen from a state flow and sends user input back as UpdateEmailAction
 * values. UpdateEmailScreen takes its view model from Hilt and the nav controller from the
 * composition. It passes the state flow, the one-shot event flow and reduceState into
 * UpdateEmailContent, which keeps no state of its own. CommonScreen collects the state with the
 * lifecycle and calls the toolbar, content and bottom bar with the current model. The toolbar
 * title depends on isDeleting.
 */
package com.cytario.security.presentation.pages.update_email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.asString
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProOTP
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProTimerItem
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun UpdateEmailScreen(
    viewModel: UpdateEmailViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current

    // Only flows and a callback reach UpdateEmailContent, so it can be driven without this view
    // model.
    UpdateEmailContent(
        navController = navController,
        state = viewModel.uiState,
        singleEventFlow = viewModel.looseStateFlow,
        sendAction = viewModel::reduceState
    )
}

@Composable
fun UpdateEmailContent(
    navController: NavHostController,
    state: StateFlow<UiState<UpdateEmailModel>>,
    singleEventFlow: Flow<LooseState<UpdateEmailModel>>,
    sendAction: (UpdateEmailAction) -> Unit
) {

    // topBar and bottomBar get a model that can be null, so the title falls back to emailAuth
    // while there is none. content gets a non-null model and reads it directly.
    CommonScreen(
        navController = navController,
        uiState = state.collectAsStateWithLifecycle(),
        events = singleEventFlow,
        onAction = sendAction,
        topBar = {
            Bit24ProToolbar(
                titleResId = if (it?.isDeleting == true) R.string.deleteEmailAuthTwoFa else R.string.emailAuth,
                onDismiss = { sendAction(UpdateEmailAction.NavigateBack) }
            )
        },
        content = { model ->
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Bit24ProText(
                    text = stringResource(R.string.enterEmailOtp),
                    color = Bit24Theme.currentColorSystem.textSecondary
                )

                // The column already spaces its items by 16dp, so with this 8dp spacer the gap
                // between the hint and the email field is 16 + 8 + 16 = 40dp.
                Spacer(modifier = Modifier.height(8.dp))

                // Display only: enabled is false and onValueChanged drops input, so the field
                // always shows the profile email the view model loaded.
                Bit24ProNewTextField(
                    text = model.email,
                    onValueChanged = {},
                    labelRes = R.string.email,
                    enabled = false,
                    modifier = Modifier.fillMaxWidth(),
                    imeAction = ImeAction.Done
                )

                // autoSubmit is false, so a full code waits for the confirm button. That button's
                // state comes from takeIf: with 5 characters, or with no model, it is Disabled;
                // with 6 it shows buttonViewState, such as Loading while the check runs. The error
                // line is empty when codeDescription is null.
                Bit24ProOTP(
                    code = model.otp,
                    onCodeEntered = { sendAction(UpdateEmailAction.OnEnteredOtp(it)) },
                    autoSubmit = false,
                    modifier = Modifier.fillMaxWidth(),
                    error = (model.codeDescription?.info?.asString()).orEmpty(),
                    handleExceptionFun = {}
                )
                // A running countdown shows its text; only once it ends can a new code be asked for.
                Bit24ProTimerItem(
                    viewState = model.timerState,
                    onTimerClicked = { sendAction(UpdateEmailAction.OnSendCode) }
                )
            }
        },
        bottomBar = { model ->
            Bit24ProNewButton(
                textId = R.string.confirm,
                onClick = { sendAction(UpdateEmailAction.OnConfirm) },
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Large,
                type = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonBackground),
                textColor = Bit24Theme.currentColorSystem.buttonText,
                horizontalPadding = 16.dp,
                viewState = model?.buttonViewState?.takeIf { model.otp.length == 6 }
                    ?: ViewState.Disabled
            )
        }
    )
}
