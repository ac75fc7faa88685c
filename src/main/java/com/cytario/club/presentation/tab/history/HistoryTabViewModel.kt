/*
 * Holds the history screen state, starting on ReadyToReceive with the login status read once from
 * UserUtil. It turns each action into a state update or a navigation event.
 */
package com.cytario.club.presentation.tab.history

import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HistoryTabViewModel @Inject constructor(
    userUtil: UserUtil,
) : BaseViewModel<HistoryTabUiModel, UiState<HistoryTabUiModel>, HistoryTabUiActions>(
    StickyState.Success(HistoryTabUiModel(userUtil.isLoggedIn(), ScoreHistoryTab.ReadyToReceive))
) {

    override fun handleAction(action: HistoryTabUiActions) {
        when (action) {
            is HistoryTabUiActions.OnTabSelected -> {
                val selectedTab = action.tab
                // Skips the update when the requested tab is already selected, so repeated taps on
                // the same tab leave the state unchanged.
                if (selectedTab != uiState.value.uiModel?.selectedTab) {
                    updateUiModel(
                        uiState.value.uiModel?.copy(selectedTab = action.tab)
                    )
                }
            }
            HistoryTabUiActions.OnNavigateToAuthentication -> {
                // Navigation to mobile authentication is sent as a LooseState rather than written
                // into the ui model, which stays unchanged.
                emitLooseState(
                    LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile)
                )
            }
        }
    }
}
