/*
 * Drives the mobile-number step of authentication. The screen sends MobileScreenUiActions, and
 * handleAction turns each one into either a new MobileScreenUiModel or a one-shot LooseState: a
 * navigation, a pop or a URL to open. Construction queues GetUrls, plus OnCheckBonus when
 * verification is pending. Typed digits are normalised into the model. OnCheckMobile then
 * validates them locally before calling the registration use case, whose answer picks the
 * password-login route or the OTP registration route. State starts as a StickyState.Success
 * holding an empty number and content view states.
 */
package com.cytario.auth.presentation.mobile

import android.text.TextUtils
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.content.domain.entity.terms.RulesUrl
import com.cytario.services.lite.content.domain.usecase.terms.GetRulesUrlUseCase
import com.cytario.services.sso.users.domain.entity.CheckUserRegistered
import com.cytario.services.sso.users.domain.usecase.general.CheckUserRegisteredUseCase
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.support.chat.core.chatManager.bindChatManager
import com.cytario.util.common.ext.normalizeNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject

@HiltViewModel
class MobileScreenViewModel @Inject constructor(
    val getRulesUrlUseCase: GetRulesUrlUseCase,
    val checkUserRegisteredUseCase: CheckUserRegisteredUseCase,
    val chatManager: ChatManager,
    userUtil: UserUtil,
) : BaseViewModel<MobileScreenUiModel, UiState<MobileScreenUiModel>, MobileScreenUiAction>(
    initialState = StickyState.Success(
        MobileScreenUiModel(
            mobileNumber = "",
            rulesUrl = "https://exchange.example/rules",
            buttonViewState = ViewState.Content,
            mobileDescription = null,
            mobileTextFieldViewState = ViewState.Content,
            supportButtonState = ViewState.Content,
            showVpnDialog = false,
            vpnErrorMessage = null,
            checkBonus = null
        )
    )
) {

    /**
     * GetUrls is always queued so the default rulesUrl can be replaced. OnCheckBonus is queued
     * only when userUtil reports verification pending.
     */
    init {
        sendAction(MobileScreenUiAction.GetUrls)
        if (userUtil.verificationPending) {
            sendAction(MobileScreenUiAction.OnCheckBonus)
        }
    }


    override fun handleAction(action: MobileScreenUiAction) {
        when (action) {
            MobileScreenUiAction.GetUrls -> {
                // onError does nothing. On failure, or when the result is not a RulesUrl with
                // non-null rules, the initial rulesUrl stays.
                collectFlow(
                    getRulesUrlUseCase(),
                    action = action,
                    showLoading = false,
                    onError = { },
                    onSuccess = { result ->
                        (result.data as? RulesUrl)?.rules?.let { updateUiModel(getCurrentModel().copy(rulesUrl = it)) }
                    },
                )
            }
            // Every update below, including those in the flow callbacks, is built from this
            // snapshot rather than from the model current when the callback runs.
            MobileScreenUiAction.OnCheckMobile -> {
                val currentState = getCurrentModel()
                val mobileNumber = currentState.mobileNumber

                // The checks run in order and stop at the first failure, each with its own
                // message: blank, then wrong prefix, then wrong length.
                if (mobileNumber.isBlank()) {
                    updateUiModel(
                        currentState.copy(
                            mobileDescription = InfoType.Error(UiText.StringResource(R.string.enterPhoneNumber))
                        )
                    )
                    return
                }

                // Only a leading 9 or 09 passes, so "812" fails here while "0912" goes on to the
                // length check.
                if (mobileNumber.startsWith("9").not() && mobileNumber.startsWith("09").not()) {
                    updateUiModel(
                        currentState.copy(
                            mobileDescription = InfoType.Error(UiText.StringResource(R.string.enterPhoneNumberStartWith09))
                        )
                    )
                    return
                }

                // isValidPhoneNumber ties length to prefix: 10 characters after a leading 9, 11
                // after 09.
                if (mobileNumber.isValidPhoneNumber().not()) {
                    updateUiModel(
                        currentState.copy(
                            mobileDescription = InfoType.Error(UiText.StringResource(R.string.enterPhoneNumberProperly))
                        )
                    )
                    return
                }

                // showLoading is false, so the loading look comes only from onLoading, which marks
                // the button and the text field as Loading. onSuccess restores the snapshot,
                // clearing both loading states, before it emits navigation. onError shows the
                // error's message through messageText, or the enter-properly text when the message
                // is null.
                collectFlow(
                    checkUserRegisteredUseCase(mobileNumber),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        updateUiModel(
                            currentState.copy(
                                buttonViewState = ViewState.Loading,
                                mobileTextFieldViewState = ViewState.Loading
                            )
                        )
                    },
                    onSuccess = {
                        updateUiModel(currentState)
                        updateState(
                            LooseState.Navigation(
                                route = if ((it.data as? CheckUserRegistered)?.isRegistered == true) {
                                    // Only a CheckUserRegistered result with isRegistered true
                                    // leads to password login. Any other data, including null,
                                    // leads to OTP registration.
                                    NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute(mobileNumber = mobileNumber)
                                } else {
                                    NavRoutes.AuthenticationNav.RegisterEnterOtpRoute(mobileNumber = mobileNumber)
                                },
                            )
                        )
                    },
                    onError = {
                        updateUiModel(
                            currentState.copy(
                                mobileDescription = InfoType.Error(
                                    it.message?.let { message -> messageText(message) }
                                        ?: UiText.StringResource(R.string.enterPhoneNumberProperly)
                                )
                            )
                        )
                    },
                )
            }
            is MobileScreenUiAction.OnEnteredMobile -> {
                // Input that is not all digits leaves the model untouched, so text containing '+'
                // or spaces is dropped. TextUtils.isDigitsOnly treats an empty string as digits,
                // so deleting the last character still updates the model. Accepted text passes
                // through normalizeNumber, and any error message is cleared.
                if (TextUtils.isDigitsOnly(action.number)) {
                    updateUiModel(getCurrentModel().copy(
                        mobileNumber = action.number.normalizeNumber(),
                        mobileDescription = null,
                    ))
                }
            }
            // Empties the number and drops the error message; the view states are left as they
            // are.
            MobileScreenUiAction.OnClearMobile -> {
                updateUiModel(getCurrentModel().copy(
                    mobileNumber = "",
                    mobileDescription = null,
                ))
            }
            // Emits a one-shot pop request and does not change the model.
            MobileScreenUiAction.GoBack -> {
                updateState(
                    LooseState.PopUp(false)
                )
            }

            MobileScreenUiAction.OnCheckBonus -> {
                // Answered by the club service's CheckBonusIsActiveUseCase, which waits with services/club.
            }
            is MobileScreenUiAction.ShowSupportSheet -> {
                // The support button shows loading while the chat system is looked up; the model
                // comes back with the button as content.
                val model = getCurrentModel()
                // The loading update and the restored content model both come from the snapshot
                // taken just before this call.
                bindChatManager(
                    chatManager,
                    action.context,
                    { updateUiModel(model.copy(supportButtonState = ViewState.Loading)) },
                    model.copy(supportButtonState = ViewState.Content)
                )
            }
            // Opens whatever rulesUrl the model holds, which is the constructor default until
            // GetUrls succeeds.
            MobileScreenUiAction.OnTermsAndConditionsClicked -> {
                updateState(
                    LooseState.OpenUrl(
                        url = getCurrentModel().rulesUrl
                    )
                )
            }
            // Popped inclusive, so this screen is dropped from the back stack on the way home.
            MobileScreenUiAction.GoToHome -> {
                updateState(
                    LooseState.Navigation(
                        route = NavRoutes.HomeNav,
                        popUpTo = NavRoutes.AuthenticationNav.Mobile,
                        inclusive = true
                    )
                )
            }
            // Unlike the other handlers, this reads currentState().uiModel, which is nullable.
            // Only the dialog flag changes.
            MobileScreenUiAction.HideVpnDialog -> {
                updateUiModel(
                    currentState().uiModel?.copy(
                        showVpnDialog = false
                    )
                )
            }
        }
    }
}
