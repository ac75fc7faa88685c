/*
 * Turns a server reply to a password change into what the change-password screen shows.
 * ChangePasswordHandler reads the reply body for reasons filed under "password" and
 * "new_password", and writes each one into the view model as an error under its own field.
 * ChangePasswordHandlerSuccess shows the server's message when there is one. It then returns a
 * navigation to the security settings page.
 */
package com.cytario.security.presentation.pages.change_password

import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.firstReasonByKey
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.sso.users.domain.entity.ResponseMessage

class ChangePasswordHandler(
    private val viewModel: ChangePasswordViewModel
) : (List<*>) -> LooseState? {
    override fun invoke(body: List<*>): LooseState? {
        // Only runs when firstReasonByKey finds a reason for "password"; its text is shown as it
        // came, through UiText.DynamicString.
        firstReasonByKey(key = "password", body = body)?.let { password ->
            val currentModel = viewModel.currentModel()
            viewModel.updateModel(
                currentModel.copy(
                    passwordDescription = InfoType.Error(UiText.DynamicString(password))
                )
            )
        }

        // The model is read again here rather than once at the top, so a password error written
        // just above is kept in the copy. Reading it earlier would wipe that error when both keys
        // are present.
        firstReasonByKey(key = "new_password", body = body)?.let { newPassword ->
            val currentModel = viewModel.currentModel()
            viewModel.updateModel(
                currentModel.copy(
                    newPasswordDescription = InfoType.Error(UiText.DynamicString(newPassword))
                )
            )
        }
        // Nothing is emitted as a loose state; the field errors reach the screen only through the
        // updated model.
        return null
    }
}

class ChangePasswordHandlerSuccess(
    private val viewModel: ChangePasswordViewModel
) : (DataResult.Success<ResponseMessage?>) -> LooseState {
    override fun invoke(result: DataResult.Success<ResponseMessage?>): LooseState {
        // The message is shown only when both the data and its message are non-null; an empty
        // success still navigates.
        result.data?.let { msg ->
            msg.message?.let {
                val message = LooseState.ShowMessage(
                    message = it,
                    isError = false
                )
                viewModel.showMessage(message)
            }
        }

        // Returned on every success, whether or not a message was shown.
        return LooseState.Navigation(
            route = NavRoutes.SecuritySettings.SecuritySettingsDestination,
            popUpTo = NavRoutes.Profile.ProfileNavigationRoute
        )
    }
}
