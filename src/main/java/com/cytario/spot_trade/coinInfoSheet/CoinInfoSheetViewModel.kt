/*
 * Loads a market's trade list once through a use case, then keeps it live from a socket stream. A
 * GetMarketTrades action stores the base and quote symbols and puts the use case result into
 * state. The subscribe and unsubscribe actions reuse those stored symbols, so GetMarketTrades must
 * run first or they do nothing. Socket updates flow through one collector job kept in
 * marketTradesJob, which is replaced on every subscription.
 */
package com.cytario.spot_trade.coinInfoSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.pro.markets.domain.entity.MarketTradeItem
import com.cytario.pro.markets.domain.usecase.GetMarketTradesListUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import com.cytario.spot_trade.components.withPriceDirection
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class CoinInfoSheetViewModel @Inject constructor(
    val marketTradesListUseCase: GetMarketTradesListUseCase,
    val proSocketManager: ProSocketManager
) : BaseViewModel<CoinInfoSheetUiModel, UiState<CoinInfoSheetUiModel>, CoinInfoSheetUiAction>(
    initialState = StickyState.Success(CoinInfoSheetUiModel(null))
) {

    /**
     * Set only by GetMarketTrades. While either symbol is null or blank, both socket actions
     * return without calling the socket manager.
     */
    private var baseAsset: String? = null
    private var quoteAsset: String? = null

    /**
     * Holds the running socket collector so the next subscription can cancel it before starting
     * another.
     */
    private var marketTradesJob: Job? = null

    override fun reduceState(action: CoinInfoSheetUiAction) {
        when (action) {
            is CoinInfoSheetUiAction.GetMarketTrades -> {
                baseAsset = action.baseCoinSymbol
                quoteAsset = action.quoteCoinSymbol
                // Each successful emission goes through MarketTradesResultHandler, and its result
                // is cast to StickyState before it becomes the new state.
                collectFlow(
                    flow = marketTradesListUseCase(
                        baseCoinSymbol = action.baseCoinSymbol,
                        quoteCoinSymbol = action.quoteCoinSymbol
                    ),
                    action = action,
                    onSuccess = { setState(MarketTradesResultHandler(this, 1)(it) as StickyState<CoinInfoSheetUiModel>) }
                )
            }

            CoinInfoSheetUiAction.SubscribeToMarketTradesSocket -> {

                viewModelScope.launch {
                    // Stops the coroutine before subscribing if GetMarketTrades has not yet
                    // supplied both symbols.
                    if (!baseAsset.isNonBlankText() || !quoteAsset.isNonBlankText()) return@launch

                    val marketTradesEvent = SocketEvent.MarketTrades(
                        baseSymbol = baseAsset.orPlaceholder("-"),
                        quoteSymbol = quoteAsset.orPlaceholder("-")
                    )

                    proSocketManager.subscribe(marketTradesEvent)

                    // Each subscribe call starts a collector on marketTradesFlow in
                    // viewModelScope and cancels the earlier one.
                    observeMarketTradeChanges()

                }
            }

            CoinInfoSheetUiAction.UnsubscribeFromMarketTradesSocket -> {
                viewModelScope.launch {
                    // Uses the same symbol check as subscribe, so nothing is sent to the socket
                    // manager when the symbols are missing.
                    if (baseAsset.isNonBlankText() && quoteAsset.isNonBlankText()) {
                        val marketTradesEvent = SocketEvent.MarketTrades(
                            baseSymbol = baseAsset.orPlaceholder("-"),
                            quoteSymbol = quoteAsset.orPlaceholder("-")
                        )

                        proSocketManager.unsubscribe(marketTradesEvent)
                    }
                }
            }
        }
    }

    private fun observeMarketTradeChanges() {
        marketTradesJob?.cancel()
        // The safe cast drops any emission that is not a List, so only list payloads reach the UI.
        marketTradesJob = proSocketManager.marketTrades
            .mapNotNull { it as? List<MarketTradeItem> }
            .onEach { data ->
                // Only refresh the trades while a UI model is present
                updateUiModel(
                    if (currentUiState().uiModel != null) {
                        // Each socket emission replaces the whole trade list rather than merging
                        // into it.
                        CoinInfoSheetUiModel(trades = withPriceDirection(data))
                    } else {
                        // With no current model, null is passed on instead of building one from
                        // socket data.
                        null
                    }
                )
            }.launchIn(viewModelScope)
    }
}
