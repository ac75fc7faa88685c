package com.cytario.auth.presentation.mobile

import android.text.TextUtils
import com.cytario.core.domain.UiText
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.usecase.CheckBonusIsActiveUseCase
import com.cytario.services.lite.content.domain.usecase.terms.GetRulesUrlUseCase
import com.cytario.services.sso.users.domain.usecase.general.CheckUserRegisteredUseCase
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.support.chat.core.chatManager.bindChatManager
import com.cytario.util.common.ext.normalizeDigits
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject

@HiltViewModel
class MobileScreenViewModel @Inject constructor(
    val getRulesUrlUseCase: GetRulesUrlUseCase,
    val checkUserRegisteredUseCase: CheckUserRegisteredUseCase,
    val checkBonusIsActiveUseCase: CheckBonusIsActiveUseCase,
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
     * Rules URL loading always starts; the bonus check runs only when userUtil reports a pending
     * verification.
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
                collectFlow(
                    getRulesUrlUseCase.getRulesUrl(),
                    action = action,
                    onStateChan = {
                        when (it) {
                            is StickyState.Success -> {
                                // Only a successful result replaces the default rules URL; errors
                                // keep the placeholder set in the initial state.
                                updateState(
                                    StickyState.Success(
                                        getCurrentModel().copy(rulesUrl = it.uiModel.ctaUrl)
                                    )
                                )
                            }

                            else -> {}
                        }
                    },
                    onFailure = { _, _ -> },
                )
            }

            MobileScreenUiAction.OnCheckMobile -> {
                val currentState = getCurrentModel()
                val mobileNumber = currentState.mobileNumber

                // The checks run in order and each returns early, so only the first failing rule's
                // message is shown.
                if (mobileNumber.isBlank()) {
                    updateUiModel(
                        currentState.copy(
                            mobileDescription = InfoType.Error(UiText.StringResource(R.string.enterPhoneNumber))
                        )
                    )
                    return
                }

                // Accepts both forms, for example "912..." without a leading zero or "0912..."
                // with it.
                if (mobileNumber.startsWith("9").not() && mobileNumber.startsWith("09").not()) {
                    updateUiModel(
                        currentState.copy(
                            mobileDescription = InfoType.Error(UiText.StringResource(R.string.enterPhoneNumberStartWith09))
                        )
                    )
                    return
                }

                // Length is checked only after the prefix, so this message covers a wrong digit
                // count.
                if (mobileNumber.isValidPhoneNumber().not()) {
                    updateUiModel(
                        currentState.copy(
                            mobileDescription = InfoType.Error(UiText.StringResource(R.string.enterPhoneNumberProperly))
                        )
                    )
                    return
                }

                // The callbacks copy currentState, the snapshot taken before the request, so edits
                // made during loading are replaced by that snapshot.
                collectFlow(
                    checkUserRegisteredUseCase.checkUserRegistered(
                        mobileNumber = mobileNumber
                    ),
                    action = action,
                    onProgressChange = {
                        updateState(
                            StickyState.Success(
                                currentState.copy(
                                    buttonViewState = if (it) ViewState.Loading else ViewState.Content,
                                    mobileTextFieldViewState = if (it) ViewState.Loading else ViewState.Content
                                )
                            )
                        )
                    },
                    onSuccess = {
                        updateState(
                            LooseState.Navigation(
                                destination = if (it) {
                                    // A registered number goes to login, an unknown one to
                                    // registration; the mobile screen stays in the back stack.
                                    NavRoutes.LoginNav
                                } else {
                                    NavRoutes.RegisterNav
                                },
                                includeSelf = false
                            )
                        )
                    },
                    onStateChan = {
                        when (it) {
                            is StickyState.Error -> {
                                // A server message is preferred; the generic "enter properly" text
                                // is used only when the error has no message.
                                updateState(
                                    StickyState.Success(
                                        currentState.copy(
                                            mobileDescription = InfoType.Error(it.err.msg ?: UiText.StringResource(
                                                R.string.enterPhoneNumberProperly)
                                            )
                                        )
                                    )
                                )
                            }

                            else -> {}
                        }
                    },
                    onFailure = { _, _ -> }
                )
            }
            is MobileScreenUiAction.OnEnteredMobile -> {
                // Input with any non-digit character is dropped and the previous number kept; an
                // empty string passes this check.
                if (TextUtils.isDigitsOnly(action.number)) {
                    // Editing the number clears any earlier validation message.
                    updateUiModel(getCurrentModel().copy(
                        mobileNumber = action.number.normalizeDigits(),
                        mobileDescription = null,
                    ))
                }
            }
            MobileScreenUiAction.OnClearMobile -> {
                updateUiModel(getCurrentModel().copy(
                    mobileNumber = "",
                    mobileDescription = null,
                ))
            }
            MobileScreenUiAction.GoBack -> {
                updateState(
                    LooseState.PopUp(false)
                )
            }

            // Passes a null action, unlike the other requests, and has no failure handler, so a
            // failed check leaves checkBonus unchanged.
            MobileScreenUiAction.OnCheckBonus -> {
                collectFlow(
                    checkBonusIsActiveUseCase(),
                    action = null,
                    onStateChan = {
                        when (it) {
                            is StickyState.Success -> {
                                val bonus = it.uiModel
                                updateState(
                                    StickyState.Success(
                                        getCurrentModel().copy(
                                            checkBonus = bonus
                                        )
                                    )
                                )
                            }

                            else -> {}
                        }
                    }
                )
            }
            is MobileScreenUiAction.ShowSupportSheet -> {
                // The cast throws if the current state has no ui model, because a null result
                // cannot be cast to MobileScreenUiModel.
                bindChatManager(
                    chatManager,
                    action.context,
                    ::updateState,
                    currentState().uiModel?.copy(supportButtonState = ViewState.Content) as MobileScreenUiModel
                )
            }
            MobileScreenUiAction.OnTermsAndConditionsClicked -> {
                updateState(
                    LooseState.OpenUrl(
                        url = getCurrentModel().rulesUrl
                    )
                )
            }
            // includeSelf is true, so this screen is dropped from the back stack on the way home.
            MobileScreenUiAction.GoToHome -> {
                updateState(
                    LooseState.Navigation(
                        destination = NavRoutes.HomeNav,
                        barNavDestination = NavRoutes.HomeNav,
                        includeSelf = true
                    )
                )
            }
            MobileScreenUiAction.HideVpnDialog -> {
                // With no current ui model this passes null and nothing is copied.
                updateUiModel(
                    currentState().uiModel?.copy(
                        showVpnDialog = false
                    )
                )
            }
        }
    }

    /**
     * Throws if the current state carries no ui model; the initial state always provides one.
     */
    fun getCurrentModel(): MobileScreenUiModel {
        return currentState().uiModel!!
    }

}
