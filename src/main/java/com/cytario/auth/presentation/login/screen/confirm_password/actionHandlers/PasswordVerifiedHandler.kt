/*
 * Continues login after the password check succeeds. It logs the verification and starts a lookup
 * of the anti-phishing phrase for the route's mobile number. A PasswordCheckCollector turns the
 * lookup's results into UI state or navigation.
 */
package com.cytario.auth.presentation.login.screen.confirm_password.actionHandlers

import androidx.lifecycle.viewModelScope

import com.cytario.analytics.domain.model.FirebaseEvents
import com.cytario.analytics.domain.repository.AnalyticsRepository
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiModel
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.sso.users.domain.usecase.security.GetAntiPhishingPhraseUseCase

import kotlinx.coroutines.launch

/**
 * Implements the function type so the caller can build it and call it in one expression.
 */
internal class PasswordVerifiedHandler(
    private val analyticsRepository: AnalyticsRepository,
    private val viewModel: LoginConfirmPasswordScreenViewModel,
    private val getAntiPhishingPhraseUseCase: GetAntiPhishingPhraseUseCase,
    private val route: NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute,
    private val uiModel: LoginConfirmPasswordScreenUiModel
) : (DataResult.Success<*>) -> Unit {

    /**
     * Returns at once while the lookup runs in viewModelScope, so it stops if the view model is
     * cleared; each call starts a separate lookup.
     */
    override fun invoke(response: DataResult.Success<*>) {
        analyticsRepository.logEvent(FirebaseEvents.PasswordVerified)
        viewModel.viewModelScope.launch {
            getAntiPhishingPhraseUseCase(route.mobileNumber)
                .collect(
                    PasswordCheckCollector(
                        viewModel = viewModel,
                        uiModel = uiModel,
                        success = response,
                        route = route
                    )
                )
        }
    }
}
