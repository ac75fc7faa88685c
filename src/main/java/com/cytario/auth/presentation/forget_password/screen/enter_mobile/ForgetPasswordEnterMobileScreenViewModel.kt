/*
 * Runs the forgot-password enter-mobile screen, where handleAction turns each action into a change
 * of the single UI model held by the base class or into a one-time navigation state. The model
 * starts as a Success state with an empty number and every control in Content, and init then fills
 * the number from the navigation route. A check first validates the number locally, and only a
 * non-blank, valid number reaches the registration use case. That use case's flow drives loading,
 * the inline error and navigation to the OTP route. Back emits a pop-up state instead.
 */
package com.cytario.auth.presentation.forget_password.screen.enter_mobile

import android.text.TextUtils

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenUiActions.OnBackClicked
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenUiActions.OnCheckMobile
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenUiActions.OnEnteredMobile
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenUiActions.ShowSupportSheet
import com.cytario.auth.presentation.mobile.isValidPhoneNumber
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.usecase.general.CheckUserRegisteredUseCase
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.support.chat.core.chatManager.bindChatManager
import com.cytario.util.common.ext.normalizeNumber

import dagger.hilt.android.lifecycle.HiltViewModel

import ir.myter.bit24.R

import javax.inject.Inject

/**
 * Hilt builds this; the saved-state handle is used only in init, the use case only for the check
 * and the chat manager only for the support sheet.
 */
@HiltViewModel
internal class ForgetPasswordEnterMobileScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val checkUserRegisteredUseCase: CheckUserRegisteredUseCase,
    private val chatManager: ChatManager
) : BaseViewModel<
        ForgetPasswordEnterMobileScreenUiModel,
        UiState<ForgetPasswordEnterMobileScreenUiModel>,
        ForgetPasswordEnterMobileScreenUiActions,
        >(
    initialState = StickyState.Success(
        ForgetPasswordEnterMobileScreenUiModel(
            mobileNumber = "",
            mobileTextFieldViewState = ViewState.Content,
            buttonViewState = ViewState.Content,
            mobileDescription = null,
            supportButtonState = ViewState.Content
        )
    )
) {

    init {
        val route = savedStateHandle.toRoute<NavRoutes.AuthenticationNav.ForgetPasswordEnterMobileRoute>()

        // A null phone number in the route becomes an empty string, which a later check rejects as
        // blank.
        updateUiModel(currentModel().copy(mobileNumber = route.phoneNumber.orEmpty()))
    }


    /**
     * Each action type is handled here. OnEnteredMobile and ShowSupportSheet carry data, while
     * OnCheckMobile and OnBackClicked are matched as single objects.
     */
    override fun handleAction(action: ForgetPasswordEnterMobileScreenUiActions) {
        when (action) {
            is OnEnteredMobile -> {
                // Input with any non-digit character is dropped, and the model keeps its previous
                // number. An empty string passes isDigitsOnly, so clearing the field is accepted.
                if (TextUtils.isDigitsOnly(action.mobile)) {
                    // An accepted edit clears any message left by an earlier check, and the number
                    // is stored after normalizeNumber rather than as typed.
                    updateUiModel(currentModel().copy(mobileNumber = action.mobile.normalizeNumber(), mobileDescription = null))
                }
            }

            is ShowSupportSheet -> {
                // The support button shows loading while the chat system is looked up.
                bindChatManager(
                    chatManager,
                    action.context,
                    { updateUiModel(currentModel().copy(supportButtonState = ViewState.Loading)) },
                    currentModel().copy(supportButtonState = ViewState.Content)
                )
            }

            // During the request, onLoading puts both the button and the text field into Loading.
            // Success and error both set them back to Content, so neither stays stuck. Success
            // also clears the message and emits navigation to the OTP route carrying the checked
            // number.
            OnCheckMobile -> {
                // The number is captured now so the navigation uses the value that was checked,
                // even if the field changes while the request runs.
                val model = currentModel()
                val mobileNumber = model.mobileNumber

                // Blank is tested before validity, so an empty field gets the enter-number message
                // rather than the enter-properly one.
                if (mobileNumber.isBlank()) {
                    updateUiModel(model.copy(mobileDescription = InfoType.Error(UiText.StringResource(R.string.enterPhoneNumber))))
                    // Returning here means the request is never started, and the button and field
                    // never enter Loading for a rejected number.
                    return
                }

                // A number that is not blank but fails isValidPhoneNumber stops here with its own
                // message. Only numbers that pass both tests are sent to the use case.
                if (!mobileNumber.isValidPhoneNumber()) {
                    updateUiModel(model.copy(mobileDescription = InfoType.Error(UiText.StringResource(R.string.enterPhoneNumberProperly))))
                    return
                }

                // Failures show only as the inline message. The action itself is the retry action.
                collectFlow(
                    checkUserRegisteredUseCase(mobileNumber),
                    action = action,
                    showLoading = false,
                    onLoading = { updateUiModel(currentModel().copy(buttonViewState = ViewState.Loading, mobileTextFieldViewState = ViewState.Loading)) },
                    onSuccess = {
                        updateUiModel(currentModel().copy(mobileDescription = null, buttonViewState = ViewState.Content, mobileTextFieldViewState = ViewState.Content))
                        updateState(LooseState.Navigation(NavRoutes.AuthenticationNav.ForgetPasswordConfirmOtpRoute(phoneNumber = mobileNumber)))
                    },
                    onError = {
                        // The failure's own message is shown (the no-internet one as its text).
                        updateUiModel(
                            currentModel().copy(
                                mobileDescription = InfoType.Error(messageText(it.message)),
                                buttonViewState = ViewState.Content,
                                mobileTextFieldViewState = ViewState.Content,
                            )
                        )
                    },
                )
            }

            // Back emits a one-time PopUp state with false and leaves the UI model unchanged.
            OnBackClicked -> {
                updateState(LooseState.PopUp(false))
            }

        }
    }
}
