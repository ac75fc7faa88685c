/*
 * Applies live price ticks from the socket to the home screen's best and popular coin lists. Each
 * tick's symbol and quote are lowercased, then updateCoinPricing swaps the matching coin in each
 * list for an updated copy. Ticks that arrive before the UI state is a success are dropped.
 */
package com.cytario.pages.presentation.home.action_handlers

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.replaceItem
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.services.lite.otc.domain.entity.SimpleCoinPricing
import com.cytario.socket.centriprice.CentriPriceSocketManager
import com.cytario.socket.centriprice.model.MarketTick
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Replaces the coin matching [symbol] with a copy carrying the tick's price for the given [quote]. */
fun updateCoinPricing(
    coins: SnapshotStateList<SimpleCoinPricing>,
    tick: MarketTick,
    symbol: String,
    quote: String
) {
    // Only the coin's symbol is lowercased here, so callers must pass a symbol that is already
    // lowercase. With no match, the list is left unchanged.
    val coin = coins.firstOrNull {
        it.symbol?.lowercase() == symbol
    } ?: return

    // A usdt quote sets eachPriceUsdt, any other quote sets eachPrice, and only an irt quote
    // updates dailyChanges. For example, an IRT tick changes eachPrice and dailyChanges but leaves
    // eachPriceUsdt as it was.
    val updatedCoin = coin.copy(
        eachPrice = if (quote == "usdt") coin.eachPrice else tick.price,
        eachPriceUsdt = if (quote == "usdt") tick.price else coin.eachPriceUsdt,
        dailyChanges = if (quote == "irt") tick.change else coin.dailyChanges
    )

    coins.replaceItem(coin, updatedCoin)
}

internal fun HomeViewModel.handleObservePriceChangesWithSocket(
    centriPriceSocketManager: CentriPriceSocketManager
) {
    centriPriceSocketManager.ticks
        .onEach { tick ->

            if (uiState.value !is StickyState.Success<*>) return@onEach

            val symbol = tick.symbol?.lowercase().orEmpty()
            val quote = tick.quote?.lowercase().orEmpty()

            // When the UI model is null, a throwaway empty list is passed, so nothing is updated.
            updateCoinPricing(
                coins = uiState.value.uiModel?.bestCoins ?: mutableStateListOf(),
                tick = tick,
                symbol = symbol,
                quote = quote
            )

            updateCoinPricing(
                coins = uiState.value.uiModel?.popularCoins ?: mutableStateListOf(),
                tick = tick,
                symbol = symbol,
                quote = quote
            )
        }
        .launchIn(viewModelScope)
}
