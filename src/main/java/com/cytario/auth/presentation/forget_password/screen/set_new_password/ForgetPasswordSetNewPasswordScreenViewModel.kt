/*
 * Runs the set-new-password screen. Each UI action reaches handleAction, which does one of four
 * things: edits a copy of the current model and publishes it, issues a pop-up state on back, hands
 * submission to handleSetNewPassword, or hands support handling to bindChatManager. The model
 * starts as a Success state with both passwords empty and every view state set to Content.
 */
package com.cytario.auth.presentation.forget_password.screen.set_new_password

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.auth.presentation.AuthenticationConstants
import com.cytario.auth.presentation.forget_password.screen.set_new_password.actionHandlers.handleSetNewPassword
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.usecase.fotget_password.ResetPasswordUseCase
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.support.chat.core.chatManager.bindChatManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the saved state, the reset use case and the chat manager; passwordValidation
 * starts from the shared AuthenticationConstants rule list.
 */
@HiltViewModel
internal class ForgetPasswordSetNewPasswordScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val chatManager: ChatManager
) : BaseViewModel<ForgetPasswordSetNewPasswordScreenUiModel, UiState<ForgetPasswordSetNewPasswordScreenUiModel>, ForgetPasswordSetNewPasswordScreenUiActions>(
    initialState = StickyState.Success(
        ForgetPasswordSetNewPasswordScreenUiModel(
            buttonViewState = ViewState.Content,
            password = "",
            confirmPassword = "",
            passwordFieldsState = ViewState.Content,
            passwordInfoType = null,
            showDefaultIcon = true,
            passwordValidation = AuthenticationConstants.validationRules,
            confirmPasswordFieldsState = ViewState.Content,
            confirmPasswordInfoType = null,
            supportButtonState = ViewState.Content,
        )
    )
) {

    /**
     * Decoded once from the saved state when the view model is built, and passed unchanged to the
     * submit handler.
     */
    private val route = savedStateHandle.toRoute<NavRoutes.AuthenticationNav.ForgetPasswordSetNewPasswordRoute>()

    override fun handleAction(action: ForgetPasswordSetNewPasswordScreenUiActions) {
        when (action) {
            ForgetPasswordSetNewPasswordScreenUiActions.OnBackClicked -> {
                updateState(LooseState.PopUp(false))
            }

            ForgetPasswordSetNewPasswordScreenUiActions.SetNewPassword -> {
                // Submission gets a snapshot of the current model, so later edits are not in it.
                handleSetNewPassword(action,
                    currentModel(),
                    resetPasswordUseCase,
                    route)
            }

            is ForgetPasswordSetNewPasswordScreenUiActions.OnPasswordChanged -> {
                // Clearing passwordInfoType drops any message shown for the old text as soon as
                // the user types; the confirmation field keeps its own state.
                val uiModel = currentModel().copy(
                    password = action.password,
                    passwordInfoType = null
                )
                updateState(StickyState.Success(uiModel))
            }

            is ForgetPasswordSetNewPasswordScreenUiActions.ShowSupportSheet -> {
                // The Content model is built now, from the model as it stands when the action
                // arrives. The loading update reads the model only if and when bindChatManager
                // calls the lambda.
                bindChatManager(
                    chatManager,
                    action.context,
                    {
                        updateUiModel(
                            currentModel().copy(
                                supportButtonState = ViewState.Loading
                            )
                        )
                    },
                    currentModel().copy(
                        supportButtonState = ViewState.Content
                    )
                )
            }

            is ForgetPasswordSetNewPasswordScreenUiActions.OnConfirmPasswordChanged -> {
                // Mirrors the password branch: only the confirmation text and its info type
                // change.
                val uiModel =
                    currentModel().copy(
                        confirmPassword = action.confirmPassword,
                        confirmPasswordInfoType = null
                    )
                updateState(StickyState.Success(uiModel))
            }

        }
    }
}
