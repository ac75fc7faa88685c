/*
 * Handles the anti-phishing phrase flow that follows a verified password. Complete returns the
 * button and fields to idle, while Error and Loading change nothing. Success builds the two-factor
 * confirmation route from the phrase and from the login channels in the earlier password-check
 * result, then sends it as navigation.
 */
package com.cytario.auth.presentation.login.screen.confirm_password.actionHandlers

import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiModel
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.LoginDetails
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the password-check Success so that its LoginDetails can be read once the phrase arrives.
 */
internal class PasswordCheckCollector(
    private val viewModel: LoginConfirmPasswordScreenViewModel,
    private val uiModel: LoginConfirmPasswordScreenUiModel,
    private val success: DataResult.Success<*>,
    private val route: NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute
) : FlowCollector<DataResult<*>> {

    /**
     * The casts below throw if data is non-null and of another type; null data is allowed.
     */
    override suspend fun emit(value: DataResult<*>) {
        when (value) {
            is DataResult.Complete -> {
                val modifiedUiModel = uiModel.copy(
                    buttonViewState = ViewState.Content,
                    passwordFieldsState = ViewState.Content
                )
                // This is reached even when the flow emitted an Error earlier, because Complete is
                // not filtered here.
                viewModel.updateState(StickyState.Success(modifiedUiModel))
            }

            is DataResult.Error, is DataResult.Loading -> Unit

            // The anti-phishing phrase comes from this flow, the user details from the verified password.
            is DataResult.Success<*> -> {
                // Null data becomes a null phrase and false for each login channel, so navigation
                // still happens with missing details.
                val navEvent = LooseState.Navigation(
                    NavRoutes.AuthenticationNav.LoginTwoFaConfirmationRoute(
                        username = route.mobileNumber,
                        password = uiModel.password,
                        antiPhishingProtectionKey = (value.data as AntiPhishingPhrase?)?.phrase,
                        isAuthenticatorEnabled = (success.data as LoginDetails?)?.user?.config?.hasLoginGoogleAuth == true,
                        isSmsEnabled = (success.data as LoginDetails?)?.user?.config?.hasLoginSms == true,
                        isEmailEnabled = (success.data as LoginDetails?)?.user?.config?.hasLoginEmail == true,
                    )
                )
                // The username is the route's mobile number, the same one used for the phrase
                // lookup. For example, a config with only hasLoginSms true gives isSmsEnabled true
                // and the other two false.
                viewModel.updateState(navEvent)
            }
        }
    }
}
