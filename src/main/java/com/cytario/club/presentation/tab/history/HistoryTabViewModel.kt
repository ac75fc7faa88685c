package com.cytario.club.presentation.tab.history

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HistoryTabViewModel @Inject constructor(
    state: StickyState,
) : BaseViewModel<HistoryTabUiModel, UiState<HistoryTabUiModel>, HistoryTabUiActions>(state) {

    override fun handleAction(action: HistoryTabUiActions) {
        when (action) {
            is HistoryTabUiActions.OnTabSelected -> {
                val selectedTab = action.tab
                // Skipping an unchanged tab avoids a redundant state update. If no ui model exists
                // yet, copy yields null and the update carries null.
                if (selectedTab != uiState.uiModel?.selectedTab) {
                    updateUiModel(
                        uiState.uiModel?.copy(selectedTab = action.tab)
                    )
                }
            }
            HistoryTabUiActions.OnNavigateToAuthentication -> {
                // Navigation goes out as loose state, so it is handled as a one-off event rather
                // than kept in the ui model.
                emitLooseState(
                    LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile)
                )
            }
        }
    }
}
