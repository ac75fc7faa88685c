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

import dagger.hilt.android.lifecycle.HiltViewModel

import ir.myter.bit24.R

import javax.inject.Inject

/**
 * Starts with an empty number and every control in Content, then seeds the number from the
 * navigation route.
 */
@HiltViewModel
class ForgetPasswordEnterMobileScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val checkUserRegisteredUseCase: CheckUserRegisteredUseCase,
    private val chatManager: ChatManager
) : BaseViewModel<
        ForgetPasswordEnterMobileScreenUiModel,
        UiState<ForgetPasswordEnterMobileScreenUiModel>,
        ForgetPasswordEnterMobileScreenUiActions,
        >(
    initialState = StickyState.Success(
        data = ForgetPasswordEnterMobileScreenUiModel(
            mobileNumber = "",
            mobileTextFieldViewState = ViewState.Content,
            buttonViewState = ViewState.Content,
            mobileDescription = null,
            supportButtonState = ViewState.Content
        )
    )
) {

    init {
        // The route argument may carry a number already entered on an earlier screen.
        val route = savedStateHandle.toRoute<NavRoutes.AuthenticationNav.ForgetPasswordEnterMobileRoute>()

        withCurrentState<ForgetPasswordEnterMobileScreenUiModel> {
            updateUiState(
                StickyState.Success(
                    copy(
                        mobileNumber = route.phoneNumber
                    )
                )
            )
        }
    }


    override fun handleAction(action: ForgetPasswordEnterMobileScreenUiActions) {
        when (action) {
            is OnEnteredMobile -> {
                // Input with any non-digit character is dropped, so the field keeps its previous
                // value. An empty string passes this check, so clearing the field still works.
                if (TextUtils.isDigitsOnly(action.mobileNumber)) {
                    withCurrentState<ForgetPasswordEnterMobileScreenUiModel> {
                        // Editing clears any earlier error so it does not stay after the user
                        // changes the number.
                        val updatedUiState = copy(mobileNumber = action.mobileNumber, mobileDescription = null)
                        updateUiState(StickyState.Success(updatedUiState))
                    }
                }
            }

            is ShowSupportSheet -> {
                // The initial state here has the support button in Content. When a ticket flow
                // comes back, the callback builds a Loading state for that button.
                bindChatManager(
                    viewModel = this@ForgetPasswordEnterMobileScreenViewModel,
                    chatManager = chatManager,
                    context = action.context,
                    onTicketBack = {
                        withCurrentState<ForgetPasswordEnterMobileScreenUiModel> {
                            StickyState.Success(
                                copy(supportButtonState = ViewState.Loading)
                            )
                        }
                    },
                    initialState = withCurrentState {
                        copy(supportButtonState = ViewState.Content)
                    }
                )
            }

            // Checks run in order: blank, then format, then the server call. Each failed check
            // shows its error and returns before the request is sent.
            OnCheckMobile -> {
                withCurrentState<ForgetPasswordEnterMobileScreenUiModel> {
                    // The number is captured now so the navigation effect uses the value that was
                    // checked, even if the field changes while the request runs.
                    val mobileNumber = this.mobileNumber

                    // Blank covers both an empty field and one with only whitespace, and it gets
                    // its own message.
                    if(mobileNumber.isBlank()){
                        val error = InfoType.Error(UiText.StringResource(R.string.enterPhoneNumber))
                        val uiState = this.copy(
                            mobileDescription = error
                        )

                        updateUiState(StickyState.Success(uiState))
                        return
                    }

                    if(!mobileNumber.isValidPhoneNumber()) {
                        val error = InfoType.Error(UiText.StringResource(R.string.enterPhoneNumberProperly))
                        val uiState = this.copy(
                            mobileDescription = error
                        )

                        updateUiState(StickyState.Success(uiState))
                        return
                    }


                    // Default error handling is turned off, so failures show only as the inline
                    // message. The action itself is passed as the retry action.
                    executeUseCase(
                        flow = checkUserRegisteredUseCase.checkUserRegistered(
                            mobile = mobileNumber
                        ),
                        onSuccess = {

                            withCurrentState<ForgetPasswordEnterMobileScreenUiModel> {
                                // The current state is read again inside the callback, so edits
                                // made during the request are kept.
                                updateUiState {
                                    StickyState.Success(
                                        copy(
                                            mobileDescription = null
                                        )
                                    )
                                }
                            }


                            addStickyEffect(ForgetPasswordEnterMobileScreenEffect.Navigation.ForgetPasswordGuide(
                                mobileNumber = mobileNumber
                            ))
                        },
                        defaultErrorManagement = false,
                        retryAction = action,
                        onFailure = {
                            withCurrentState<ForgetPasswordEnterMobileScreenUiModel> {
                                // The failure's own message is shown as is.
                                val messageUiText = UiText.DynamicString(it.message)
                                updateUiState {
                                    StickyState.Success(
                                        copy(
                                            mobileDescription = InfoType.Error(messageUiText)
                                        )
                                    )
                                }
                            }
                        },
                        onFinish = {

                        }
                    )
                }
            }

            OnBackClicked -> {
                // Pops this screen. The meaning of the false argument is defined by LooseState.
                updateUiState(LooseState.PopUp(false))
            }

        }
    }
}
