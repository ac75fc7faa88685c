/*
 * Chooses, by a fixed slot index, what one part of the confirm-password screen draws from the
 * current UI model, and turns the user's choices into actions sent to the view model. Nothing is
 * drawn while the model is null.
 */
package com.cytario.auth.presentation.login.screen.confirm_password

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.auth.presentation.component.dialog.WithdrawLimitAfterPasswordChangedDialog

/** Screen slot content: index 0 renders the password form, any other index renders the dialogs. */
internal class LoginConfirmPasswordContentLambda(
    private val viewModel: LoginConfirmPasswordScreenViewModel,
    private val index: Int
) {
    @Composable
    operator fun invoke(uiModel: LoginConfirmPasswordScreenUiModel?, snackbarHostState: SnackbarHostState) {
        when (index) {
            0 -> if (uiModel != null) {
                LoginConfirmPasswordScreenContent(uiModel, viewModel::sendAction)
            }

            else -> if (uiModel != null) {
                // The dialog shows while this flag is true. Dismissing it sends the action that
                // clears the flag, and its other button sends the reset-password action.
                if (uiModel.showConfirmPasswordChangeDialog) {
                    WithdrawLimitAfterPasswordChangedDialog(
                        { viewModel.sendAction(LoginConfirmPasswordScreenUiActions.HideConfirmPasswordChangeDialog) },
                        { viewModel.sendAction(LoginConfirmPasswordScreenUiActions.OnResetPasswordClicked) }
                    )
                }
            }
        }
    }
}
