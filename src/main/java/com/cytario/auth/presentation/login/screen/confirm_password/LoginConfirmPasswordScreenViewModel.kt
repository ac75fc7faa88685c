/*
 * Drives the confirm-password login step: handleAction maps each screen action either to a new UI
 * model or to a popup, navigation or request state. The mobile number and optional country code
 * come from the navigation route kept in saved state. Confirming with a non-empty password runs
 * the password login request and shows loading through onLoading. Any error message goes under the
 * password field, and success is handed to PasswordVerifiedHandler along with the model taken at
 * click time. The other actions toggle the dialog flag, start the support chat or leave the
 * screen.
 */
package com.cytario.auth.presentation.login.screen.confirm_password

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiActions.HideConfirmPasswordChangeDialog
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiActions.OnBackClicked
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiActions.OnConfirmPasswordClicked
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiActions.OnForgetPasswordClicked
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiActions.OnPasswordChanged
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiActions.OnResetPasswordClicked
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiActions.OnShowSupportSheet
import com.cytario.auth.presentation.login.screen.confirm_password.actionHandlers.PasswordVerifiedHandler
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.entity.LoginCredentials
import com.cytario.services.sso.users.domain.usecase.login.LoginWithPasswordUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetAntiPhishingPhraseUseCase
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.support.chat.core.chatManager.bindChatManager
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject

/**
 * Starts as a successful sticky state with an empty password, no error, the dialog hidden and
 * every control showing content, so the first action finds a model to copy.
 */
@HiltViewModel
internal class LoginConfirmPasswordScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val loginWithPasswordUseCase: LoginWithPasswordUseCase,
    private val getAntiPhishingPhraseUseCase: GetAntiPhishingPhraseUseCase,
    private val chatManager: ChatManager
) : BaseViewModel<LoginConfirmPasswordScreenUiModel, UiState<LoginConfirmPasswordScreenUiModel>, LoginConfirmPasswordScreenUiActions>(
    StickyState.Success(
        LoginConfirmPasswordScreenUiModel(
            buttonViewState = ViewState.Content,
            password = "",
            passwordFieldsState = ViewState.Content,
            passwordInfoType = null,
            showConfirmPasswordChangeDialog = false,
            supportButtonState = ViewState.Content
        )
    )
) {

    /**
     * Decoded once from saved state. It supplies the mobile number for both the login request and
     * the forget-password route, and the optional ISD code for login.
     */
    private val navRoute = savedStateHandle.toRoute<NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute>()

    override fun handleAction(action: LoginConfirmPasswordScreenUiActions) {
        // Branches written without is are matched by equality, as for singleton actions. The
        // branches with is match by type and read data carried by the action.
        when (action) {
            is OnBackClicked -> updateState(LooseState.PopUp(false))
            is OnPasswordChanged -> updateUiModel(currentUiModel.copy(password = action.password, passwordInfoType = null))
            is OnShowSupportSheet -> bindChatManager(
                chatManager,
                action.context,
                { updateUiModel(currentUiModel.copy(supportButtonState = ViewState.Loading)) },
                (currentState().uiModel as LoginConfirmPasswordScreenUiModel?)?.copy(supportButtonState = ViewState.Content) as LoginConfirmPasswordScreenUiModel
            )
            OnConfirmPasswordClicked -> {
                // Captured once, so the loading, error and success callbacks all copy the model as
                // it was at the click. Any change made in between is replaced when a callback
                // runs.
                val currentUiModel = this.currentUiModel
                // An empty password never reaches the request; it only shows the
                // enter-your-password error under the field.
                if (currentUiModel.password.isEmpty()) {
                    updateState(
                        StickyState.Success(
                            currentUiModel.copy(passwordInfoType = InfoType.Error(UiText.StringResource(R.string.enterYourPassword)))
                        )
                    )
                } else {
                    // While the request runs the button and field show loading; the callbacks bring
                    // them back to content.
                    executeRequest(
                        request = loginWithPasswordUseCase(
                            LoginCredentials(
                                countryCode = navRoute.isdCode ?: IRAN_COUNTRY_CODE,
                                mobile = navRoute.mobileNumber,
                                password = currentUiModel.password
                            )
                        ),
                        action = action,
                        showLoading = false,
                        onLoading = { updateUiModel(currentUiModel.copy(buttonViewState = ViewState.Loading, passwordFieldsState = ViewState.Loading)) },
                        onError = { error ->
                            updateState(
                                StickyState.Success(
                                    currentUiModel.copy(passwordInfoType = InfoType.Error(messageText(error.message.orEmpty())))
                                )
                            )
                        },
                        onSuccess = PasswordVerifiedHandler(analyticsRepository, this, getAntiPhishingPhraseUseCase, navRoute, currentUiModel)
                    )
                }
            }

            // Only raises the flag. The slot content draws the dialog, whose buttons send
            // HideConfirmPasswordChangeDialog or OnResetPasswordClicked.
            OnForgetPasswordClicked -> updateUiModel(currentUiModel.copy(showConfirmPasswordChangeDialog = true))
            HideConfirmPasswordChangeDialog -> updateUiModel(currentUiModel.copy(showConfirmPasswordChangeDialog = false))
            is OnResetPasswordClicked -> updateState(
                LooseState.Navigation(
                    NavRoutes.AuthenticationNav.ForgetPasswordEnterMobileRoute(navRoute.mobileNumber),
                    NavRoutes.HomeNav
                )
            )
        }
    }

    /**
     * Reads the model from the current state and throws if it is null. Every branch that copies
     * the model depends on this.
     */
    private val currentUiModel get() = currentState().uiModel!! as LoginConfirmPasswordScreenUiModel

    private companion object {
        /** The country code of the mobile numbers this screen takes when the route names none. */
        const val IRAN_COUNTRY_CODE = "98"
    }
}
