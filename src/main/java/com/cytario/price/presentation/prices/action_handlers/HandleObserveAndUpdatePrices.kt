/*
 * Keeps the price list live by patching rows from the socket manager's ticks flow. Each tick finds
 * the matching row in the current paging state and swaps in a copy carrying the tick's values.
 * Collection runs in viewModelScope, so it ends when that scope is cancelled.
 */
package com.cytario.price.presentation.prices.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.replaceItem
import com.cytario.price.presentation.prices.PricesScreenViewModel
import com.cytario.socket.centriprice.CentriPriceSocketManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each call starts another collector, so calling this twice applies every tick twice.
 */
internal fun PricesScreenViewModel.handleObserveAndUpdatePrices(
    centriPriceSocketManager: CentriPriceSocketManager
) {
    centriPriceSocketManager.ticks.onEach { tick ->
        uiState.value.uiModel
            .let {
                // Ticks that arrive before a ui model exists are dropped, not queued.
                if (null == it) return@onEach
                it
            }
            .let { model ->
                // Ticks for coins listed in favoritesLoading are ignored
                if (model.favoritesLoading.any { item -> item.symbol?.lowercase() == tick.symbol?.lowercase() }) {
                    return@onEach
                }
                val pagingState = model.pagingState
                // Only the first row matches: its symbol must equal the tick's ignoring case, and
                // the selected market must equal the tick's quote. For example, tick BTC/USDT hits
                // row btc only while USDT is selected. Null tick fields keep the row's old values.
                pagingState
                    .items.find { item ->
                        item.symbol?.lowercase() == tick.symbol?.lowercase() && model.selectedMarketSwitchType.value.lowercase() == tick.quote?.lowercase()
                    }
                    ?.let { pItem ->
                        pagingState.items.replaceItem(
                            pItem,
                            pItem.copy(
                                eachPrice = tick.price ?: pItem.eachPrice,
                                changes = tick.change ?: pItem.changes,
                                changeWeekly = tick.changeInOneWeek ?: pItem.changeWeekly,
                                changeMonthly = tick.changeInOneMonth ?: pItem.changeMonthly,
                                changeLastThreeMonths = tick.changeIn3Month ?: pItem.changeLastThreeMonths,
                            )
                        )
                    }
            }
    }.launchIn(viewModelScope)
}
