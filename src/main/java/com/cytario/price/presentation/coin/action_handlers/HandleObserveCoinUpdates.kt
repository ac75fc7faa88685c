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
        val currentSymbol = navArgs.symbol
        // Socket market keys are quoted against USDT
        val symbolKey = "${currentSymbol.lowercase()}usdt"

        // Subscribes only to this coin's market key, e.g. symbol "BTC" gives "btcusdt".
        centriPriceSocketManager.subscribeMarkets(arrayOf(symbolKey))
        // Each tick overwrites the price message and icon; while coin details are null, they stay
        // null.
        centriPriceSocketManager.ticks.collect { asset ->
            val currentModel = currentModel()
            val freshPriceInfo = currentModel().coinDetails?.copy(
                message = asset.current_price,
                icon = asset.icon,
            )
            updateModel(currentModel.copy(coinDetails = freshPriceInfo))
        }
    }
}
