package com.cytario.price.presentation.coin.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.navigation.NavRoutes
import com.cytario.price.presentation.coin.CoinScreenViewModel
import com.cytario.socket.centriprice.CentriPriceSocketManager
import kotlinx.coroutines.launch

fun CoinScreenViewModel.handleObserveCoinUpdates(
    navArgs: NavRoutes.CoinDestination,
    centriPriceSocketManager: CentriPriceSocketManager,
) {
    viewModelScope.launch {
        val currentSymbol = navArgs.symbol.lowercase()
        // The coin's Toman and tether markets, e.g. symbol "BTC" gives "btcirt" and "btcusdt".
        centriPriceSocketManager.subscribeMarkets("${currentSymbol}irt", "${currentSymbol}usdt")
        // Each tick of this coin overwrites its price in that market and its daily change; while
        // coin details are null, they stay null.
        centriPriceSocketManager.ticks.collect { tick ->
            if (tick.symbol != currentSymbol) return@collect
            val currentModel = currentState().uiModel ?: return@collect
            val freshPriceInfo = currentModel.coinDetails?.let { details ->
                when (tick.quote) {
                    "irt" -> details.copy(eachPrice = tick.price ?: details.eachPrice, changeDaily = tick.change ?: details.changeDaily)
                    "usdt" -> details.copy(eachPriceUSDT = tick.price ?: details.eachPriceUSDT)
                    else -> details
                }
            }
            updateUiModel(currentModel.copy(coinDetails = freshPriceInfo))
        }
    }
}
