/*
 * Submits the registration password: it clears the old password error, rejects an empty password
 * or one that fails any rule in passwordValidation, then launches a coroutine that sends the
 * mobile number, country code, sign-up token, password, device token, store name and referral code
 * through the set-password use case. While loading, the button and password fields show a loading
 * state, and an error puts the server message under the password field. On success the returned
 * access token and user id are saved as the session, the register event is logged, and navigation
 * moves to the user-info step.
 */
package com.cytario.auth.presentation.register.screen.set_password.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.FirebaseEvents
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiActions
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiModel
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.sso.users.domain.entity.RegisterResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.services.sso.users.domain.entity.SetPassword
import com.cytario.services.sso.users.domain.usecase.register.SetPasswordUseCase
import ir.myter.bit24.R
import kotlinx.coroutines.launch

internal fun handleSetPassword(
    model: RegisterSetPasswordScreenViewModel,
    action: RegisterSetPasswordScreenUiActions,
    fcmToken: String,
    appStoreName: String,
    state: RegisterSetPasswordScreenUiModel,
    navArgs: NavRoutes.AuthenticationNav.RegisterEnterMobileNumberRoute,
    analyticsRepository: AnalyticsRepositoryImpl,
    setPasswordUseCase: SetPasswordUseCase,
    userUtil: UserUtil,
    sharedPref: SharedPref,
) { // Reset errors
    // Every update in this handler copies the state given at call time, not the current model, so
    // each one replaces the whole model with that snapshot plus its own change.
    model.updateUiModel(
        state.copy(passwordInfoType = null),
    )
    // Password Validation
    when {
        state.password.isEmpty() -> {
            model.updateUiModel(
                state.copy(
                    passwordInfoType =
                        InfoType.Error(UiText.StringResource(R.string.pleaseEnterPassword)),
                ),
            )
            // Returning here means no request is sent while the field shows the error.
            return
        }

        // Each rule's isValid is checked against the password, and one failure is enough: a
        // password passing four of five rules still gets the invalid-password error.
        state.passwordValidation.any { !it.isValid(state.password) } -> {
            model.updateUiModel(
                state.copy(
                    passwordInfoType =
                        InfoType.Error(UiText.StringResource(R.string.enterPasswordIsNotValid)),
                ),
            )
            return
        }
    }
    // Api call
    model.viewModelScope.launch {
        // A missing mobile number or token is sent as an empty string, and a missing country code
        // falls back to a fixed default; on success, a missing access token skips saving the
        // session, but navigation still happens.
        model.collectFlow(
            flow =
                setPasswordUseCase.submitPassword(
                    SetPassword(
                        mobile = navArgs.mobileNumber.orEmpty(),
                        countryCode = navArgs.countryCode ?: "98",
                        token = navArgs.token.orEmpty(),
                        password = state.password,
                        deviceToken = fcmToken,
                        appStoreName = appStoreName,
                        referralCode = state.referralCode,
                    ),
                ),
            action = action,
            showLoading = false,
            onLoading = { model.updateUiModel(state.copy(buttonViewState = ViewState.Loading, passwordFieldsState = ViewState.Loading)) },
            onError = {
                model.updateUiModel(
                    state.copy(
                        passwordInfoType = InfoType.Error(messageText(it.message)),
                    )
                )
            },
            onSuccess = { result ->
                // The new account is logged in with the token the sign-up returns; the personal
                // info step comes next.
                val registered = result.data as? RegisterResult
                registered?.token?.accessToken?.let { sharedPref.saveSession(it, registered.user?.id.orEmpty()) }
                model.updateUiModel(state.copy(passwordInfoType = null))
                analyticsRepository.logEvent(FirebaseEvents.Register)
                model.updateState(LooseState.Navigation(NavRoutes.AuthenticationNav.RegisterUpdateUserInfoRoute()))
            },
        )
    }
}
