/*
 * Keeps the selected margin wallet history tab, starting on Transfers inside a sticky success
 * state, and turns UI actions into state through reduceState. A tab tap emits the tab's id on a
 * shared flow and then stores the tab, while a pager change only stores it; a back click moves to
 * a pop-up state without refresh.
 */
package com.cytario.wallet_history.presentation.marginWallet

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MarginWalletHistoryViewModel @Inject constructor() :
    BaseViewModel<MarginWalletHistoryUiModel, UiState<MarginWalletHistoryUiModel>, MarginWalletHistoryUiAction>(
        StickyState.Success(MarginWalletHistoryUiModel(MarginWalletHistoryTab.Transfers))
    ) {

    /**
     * With no replay or buffer, emit suspends until every current collector takes the id, and an
     * id emitted while nothing collects is lost.
     */
    private val mutableTabSelectedEvents = MutableSharedFlow<Int>()
    val tabSelectedEvents = mutableTabSelectedEvents.asSharedFlow()

    override fun reduceState(action: MarginWalletHistoryUiAction) {
        when (action) {
            is MarginWalletHistoryUiAction.OnTabSelected -> {
                viewModelScope.launch {
                    // Notify the pager first, then store the selected tab
                    mutableTabSelectedEvents.emit(action.tab.id)
                    // When the current sticky model is null, the copy is skipped and the new
                    // Success state holds null.
                    updateState(StickyState.Success(currentStickyState().uiModel?.copy(selectedTab = action.tab)))
                }
            }

            is MarginWalletHistoryUiAction.OnPagerTabChanged -> {
                // Nothing is emitted here, so a page change that came from the pager is not sent
                // back to it as a tab event.
                updateState(StickyState.Success(currentStickyState().uiModel?.copy(selectedTab = action.tab)))
            }

            MarginWalletHistoryUiAction.OnBackClicked -> {
                updateState(LooseState.PopUp(needRefresh = false))
            }
        }
    }
}
