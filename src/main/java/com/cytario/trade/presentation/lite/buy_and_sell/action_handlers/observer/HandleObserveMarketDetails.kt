package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.observer

import androidx.lifecycle.viewModelScope
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Reloads market details whenever the quote coin, the base coin or the side changes. The
 * collection runs in viewModelScope, so it stops when the view model is cleared.
 */
fun BuyAndSellScreenViewModel.handleObserveMarketDetails() {
    // combine waits until coin and base coin are both non-null. Side may be null.
    // distinctUntilChanged keeps unrelated state updates from triggering a reload.
    combine(
        uiState.map { it.uiModel?.selectedQuoteCoin }.distinctUntilChanged().filterNotNull(),
        uiState.map { it.uiModel?.selectedBaseCoin }.distinctUntilChanged().filterNotNull(),
        uiState.map { it.uiModel?.side }.distinctUntilChanged()
    ) { _, _, _ -> }
        .onEach {
            // The loader stays hidden for these automatic refreshes.
            sendAction(BuyAndSellScreenUiActions.GetMarketDetails(false))
        }
        .launchIn(viewModelScope)
}
