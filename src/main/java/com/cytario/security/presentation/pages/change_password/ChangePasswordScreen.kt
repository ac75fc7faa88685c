/*
 * Draws the change-password form and sends every user event to the view model's reduceState. The
 * form keeps no state of its own: each field shows the model's text and reports keystrokes as
 * actions, so a change appears only after the view model updates the model and the new state comes
 * back through uiState. One-off events, such as messages and leaving the screen, come through
 * looseStateFlow, which CommonScreen receives together with the state.
 */
package com.cytario.security.presentation.pages.change_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.util.ProValidationList
import ir.myter.bit24.R

/**
 * Entry point for navigation; the Hilt view model is both the source of state and, through the
 * reduceState method reference, the handler of every action.
 */
@Composable
fun ChangePasswordScreen(navController: NavHostController, viewModel: ChangePasswordViewModel = hiltViewModel()) {
    ChangePasswordContent(
        navController = navController,
        viewModel = viewModel,
        sendAction = viewModel::reduceState
    )
}

/**
 * The current password, the new one with its rules, and the new one again; the button sends
 * them. The form's checks and the server's answer are the view model's.
 */
@Composable
fun ChangePasswordContent(
    navController: NavHostController?,
    viewModel: ChangePasswordViewModel,
    sendAction: (ChangePasswordAction) -> Unit
) {
    // Taken once here so both the confirm field's Done key and the submit button can clear focus.
    val focusManager = LocalFocusManager.current
    // State is collected with collectAsStateWithLifecycle, so collection pauses while the screen's
    // lifecycle is below STARTED. The toolbar's dismiss goes through the view model as
    // NavigateBack rather than popping directly, so it leaves the screen the same way as a
    // successful change does.
    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = sendAction,
        topBar = {
            Bit24ProToolbar(titleResId = R.string.changePassword, onDismiss = { sendAction(ChangePasswordAction.NavigateBack) })
        },
    ) { model ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = currentProDimensions().screenPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
            // This field has no focus callback, so isPasswordFieldFocused follows the new password
            // field alone; typing here clears this field's error in the view model.
            Bit24ProNewTextField(
                modifier = Modifier.fillMaxWidth(),
                text = model.currentPassword,
                labelRes = R.string.currentPassword,
                infoType = model.passwordDescription,
                isPassword = true,
                imeAction = ImeAction.Next,
                layoutDirection = LayoutDirection.Rtl,
                onValueChanged = { sendAction(ChangePasswordAction.OnEnteredCurrentPassword(it)) }
            )
            // Its focus changes decide whether the rule list below is shown; after it loses focus,
            // the list stays only while the new password is non-empty.
            Bit24ProNewTextField(
                modifier = Modifier.fillMaxWidth(),
                text = model.newPassword,
                labelRes = R.string.newPassword,
                infoType = model.newPasswordDescription,
                isPassword = true,
                imeAction = ImeAction.Next,
                layoutDirection = LayoutDirection.Rtl,
                onFocusChanged = { sendAction(ChangePasswordAction.OnPasswordFieldFocusChanged(it)) },
                onValueChanged = { sendAction(ChangePasswordAction.OnEnteredNewPassword(it)) }
            )
            // The new password's rules show while it is being typed.
            if (model.isPasswordFieldFocused || model.newPassword.isNotEmpty()) {
                // Gets the same rules and text that the view model checks on submit, so the list
                // and the submit check agree.
                ProValidationList(
                    text = model.newPassword,
                    validations = model.validationList,
                    horizontal = Alignment.Start,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // Done only clears focus and does not submit, so the user still has to press the
            // button.
            Bit24ProNewTextField(
                modifier = Modifier.fillMaxWidth(),
                text = model.reNewPassword,
                labelRes = R.string.confirmPassword,
                infoType = model.reNewPasswordDescription,
                isPassword = true,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                layoutDirection = LayoutDirection.Rtl,
                onValueChanged = { sendAction(ChangePasswordAction.OnEnteredReNewPassword(it)) }
            )
            Spacer(modifier = Modifier.height(currentProDimensions().headerSpacing))
            // The button shows Loading while the request runs and goes back to Content when it
            // ends. The click clears focus before sending OnChangePassword, which also ends the
            // new password field's focus.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                textId = R.string.changePassword,
                buttonType = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem().primary),
                buttonSize = ButtonSize.Large,
                textColor = Bit24Theme.currentColorSystem().textOnPrimary,
                state = model.buttonState,
                onClick = {
                    focusManager.clearFocus()
                    sendAction(ChangePasswordAction.OnChangePassword)
                }
            )
        }
    }
}
