package com.cytario.auth.presentation.register.screen.set_password.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiActions
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiModel
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.services.sso.users.domain.entity.SetPassword
import com.cytario.services.sso.users.domain.usecase.register.SetPasswordUseCase
import ir.myter.bit24.R
import kotlinx.coroutines.launch

fun handleSetPassword(
    model: RegisterSetPasswordScreenViewModel,
    action: RegisterSetPasswordScreenUiActions,
    fcmToken: String,
    appStoreName: String,
    state: RegisterSetPasswordScreenUiModel,
    navArgs: NavRoutes.AuthenticationNav.RegisterSetPasswordRoute,
    analyticsRepository: AnalyticsRepositoryImpl,
    setPasswordUseCase: SetPasswordUseCase,
    userUtil: UserUtil,
) { // Reset errors
    // Clearing the general error first means a validation failure below replaces it with a field
    // error instead of showing both.
    model.updateState(
        state.copy(infoType = null),
    )
    // Password Validation
    when {
        // The empty check runs before the rule check so an empty field gets its own message.
        state.password.isEmpty() -> {
            model.updateState(
                state.copy(
                    passwordInfoType =
                        InfoType.Error(UiText.StringResource(R.string.pleaseEnterPassword)),
                ),
            )
            return
        }

        // Every rule in passwordValidation must pass; one failing rule blocks submission with a
        // single generic message.
        state.passwordValidation.any { !it.isValid(state.password) } -> {
            model.updateState(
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
        // The referral code is sent as typed, even if its check failed or is still pending.
        model.collectFlow(
            flow =
                setPasswordUseCase.submitPassword(
                    SetPassword(
                        mobile = navArgs.mobile,
                        countryCode = navArgs.countryCode,
                        otp = navArgs.token,
                        password = state.password,
                        fcmToken = fcmToken,
                        marketName = appStoreName,
                        referralCode = state.referralCode,
                    ),
                ),
            onSuccess = {
                state.copy(
                    isNavigateToNextScreen = true,
                    passwordInfoType = null,
                )
            },
            currentAction = action,
            showSuccessMessage = false,
            onExpectationFailed = {
                state.copy(
                    isNavigateToNextScreen = true,
                    passwordInfoType = null,
                )
            },
            onError = {
                state.copy(
                    passwordInfoType = it,
                )
            },
            onSuccessEvent = {
                analyticsRepository.setUser(userUtil.getUser())
                analyticsRepository.loginEvent(method = "OTP")
            },
        )
    }
}
