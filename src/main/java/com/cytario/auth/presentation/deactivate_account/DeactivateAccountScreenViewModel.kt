package com.cytario.auth.presentation.deactivate_account

import androidx.lifecycle.viewModelScope

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WebEngageAction
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.entity.UserBanInfo
import com.cytario.services.sso.users.domain.usecase.ban_activation.DeactivateUserAccountUseCase
import com.cytario.socket.pro.ProSocketManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.seconds

/**
 * Screen state for account deactivation. It starts as a successful state with the deactivate
 * button in its normal content form.
 */
@HiltViewModel
class DeactivateAccountScreenViewModel @Inject constructor(
    private val deactivateUserAccountUseCase: DeactivateUserAccountUseCase,
    private val userUtil: UserUtil,
    private val analyticsRepository:AnalyticsRepositoryImpl,
    private val proSocketManager: ProSocketManager,
) : BaseViewModel<DeactivateAccountScreenUiModel, UiState<DeactivateAccountScreenUiModel>, DeactivateAccountScreenUiActions>(
    StickyState.Success(DeactivateAccountScreenUiModel(ViewState.Content))
) {
    override fun onAction(action: DeactivateAccountScreenUiActions) {
        when (action) {
            DeactivateAccountScreenUiActions.OnDeactivateClicked -> deactivateAccount()
            // Back and decline both close the screen the same way, with PopUp(false).
            DeactivateAccountScreenUiActions.OnBackPressed, DeactivateAccountScreenUiActions.OnDeclineClicked ->
                emitLooseState(LooseState.PopUp(false))
        }
    }

    /**
     * The button shows loading while the request runs and returns to content on failure; on
     * success the session ends. Both steps read uiModel with !!, so they rely on the initial
     * sticky state always having a model.
     */
    private fun deactivateAccount() {
        collectFlow(
            deactivateUserAccountUseCase.deactivateUserAccount(),
            action = DeactivateAccountScreenUiActions.OnDeactivateClicked,
            showLoading = false,
            onLoading = { setState(StickyState.Success(currentState.uiModel!!.copy(deactivateButtonViewState = ViewState.Loading))) },
            onError = {
                setState(StickyState.Success(currentState.uiModel!!.copy(deactivateButtonViewState = ViewState.Content)))
                emitLooseState(LooseState.ShowMessage(isError = true, message = it.message))
            },
            onSuccess = {
               // The session ends: the user is logged out, the user's state cleared (as the
               // profile's log out clears it) and the pro socket closes.
               userUtil.onLogOut {
                   analyticsRepository.logEvent(WebEngageAction.LogoutUser)
               }
               userUtil.updateUserState(UserInfoState(null, false))
               userUtil.updateTwoFaStatus(null)
               // Show the returned message, then go back to home after a short pause
               viewModelScope.launch {
                   proSocketManager.disconnectWS()
                   // A null response or message still emits a message, using an empty string.
                   emitLooseState(LooseState.ShowMessage(message = (it.data as UserBanInfo?)?.message.orEmpty()))
                   // The one-second pause gives the message time to show before navigation
                   // replaces the screen.
                   delay(1.seconds)
                   // Home is popped inclusively, so the back stack is left holding a single fresh
                   // home.
                   emitLooseState(LooseState.Navigation(route = NavRoutes.HomeNav, popUpTo = NavRoutes.HomeNav, inclusive = true))
               }
            },
        )
    }
}
