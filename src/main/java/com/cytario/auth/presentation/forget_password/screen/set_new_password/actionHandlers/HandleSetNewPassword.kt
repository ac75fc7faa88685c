package com.cytario.auth.presentation.forget_password.screen.set_new_password.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenUiActions
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenUiModel
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.sso.users.domain.entity.ResetPassword
import com.cytario.core.ui.component.ViewState
import com.cytario.core.domain.model.Message
import com.cytario.services.sso.users.domain.usecase.fotget_password.ResetPasswordUseCase
import ir.myter.bit24.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Handles setting a new password during password reset.
 *
 * Validates the password against the screen's validation rules and checks that
 * it matches its confirmation, then submits the reset request and collects its result.
 *
 * @param action The screen's UI actions
 * @param state The current UI state model
 * @param resetPasswordUseCase Use case that performs the password reset
 * @param navArgs Navigation arguments of the set-new-password route
 */
internal fun ForgetPasswordSetNewPasswordScreenViewModel.handleSetNewPassword(
    action: ForgetPasswordSetNewPasswordScreenUiActions,
    state: ForgetPasswordSetNewPasswordScreenUiModel,
    resetPasswordUseCase: ResetPasswordUseCase,
    navArgs: NavRoutes.AuthenticationNav.ForgetPasswordSetNewPasswordRoute
) {
    viewModelScope.launch {

        // Later updates copy the same captured state, so they also keep showDefaultIcon unset
        // rather than restoring it.
        updateUiModel(state.copy(showDefaultIcon = false))

        // Every rule in passwordValidation must pass. With an empty list the check passes and only
        // the confirmation match is tested.
        if (state.passwordValidation.any { !it.isValid(state.password) }) {
            updateUiModel(state.copy(passwordInfoType = InfoType.Error(UiText.StringResource(R.string.enterPasswordIsNotValid))))
            return@launch
        }

        // Runs only after the password rules pass, so at most one of passwordError and
        // confirmPasswordError is set by a single attempt.
        if (state.password != state.confirmPassword) {
            updateUiModel(state.copy(confirmPasswordInfoType = InfoType.Error(UiText.StringResource(R.string.passwordAndRePasswordAreNotSame))))
            return@launch
        }

        // Build the reset request from the navigation arguments and the entered passwords
        val params = ResetPassword(
            mobile = navArgs.identifier,
            countryCode = "98",
            token = navArgs.token,
            password = state.password,
            passwordConfirmation = state.confirmPassword
        )

        // The loading and idle states are taken from the captured state, so edits made during the
        // request are not restored.
        collectFlow(
            flow = resetPasswordUseCase(params),
            action = action,
            showLoading = false,
            onLoading = { updateUiModel(state.copy(showDefaultIcon = false, buttonViewState = ViewState.Loading, passwordFieldsState = ViewState.Loading, confirmPasswordFieldsState = ViewState.Loading)) },
            onSuccess = {
                updateUiModel(state.copy(showDefaultIcon = false))
                // With the new password the user logs in again, from the password step.
                updateState(LooseState.ShowMessage(message = (it.data as? Message)?.message.orEmpty()))
                updateState(
                    LooseState.Navigation(
                        route = NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute(mobileNumber = navArgs.identifier),
                        popUpTo = NavRoutes.AuthenticationNav.Mobile
                    )
                )
            },
            onError = { error ->
                val code = error.code
                if (code?.lowercase() == "missing-claims" ||
                    code?.lowercase() == "password-security-change"
                ){
                    // Built from the captured state rather than the latest model, so it also drops
                    // any edits made while the request ran.
                    updateUiModel(
                        state.copy(
                            showDefaultIcon = false,
                            passwordInfoType = InfoType.Error(
                                UiText.StringResource(
                                    R.string.passwordHasBeenChangedRecentlyPleaseLogin
                                )
                            )
                        )
                    )

                    // Go back to the mobile screen after a short pause
                    viewModelScope.launch {
                        // Waits one second so the error under the password field can be seen
                        // before the screen changes.
                        delay(1.seconds)
                        updateState(LooseState.Navigation(
                            route = NavRoutes.AuthenticationNav.Mobile,
                            popUpTo = NavRoutes.HomeNav
                        ))
                    }
                } else {
                    // Any other refusal is shown under the password field.
                    updateUiModel(state.copy(showDefaultIcon = false, passwordInfoType = InfoType.Error(messageText(error.message))))
                }
            }
        )
    }
}
