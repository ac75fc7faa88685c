/*
 * Moves the market detail subscription from the previous base and quote pair to the new pair
 * inside a view model coroutine.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import kotlinx.coroutines.launch

internal fun CreateSmartReBalanceViewModel.handleSubscribeToNewMarketUpdates(
    action: CreateSmartReBalanceUiAction.SubscribeToNewMarketUpdates,
    proSocketManager: ProSocketManager
) {
    viewModelScope.launch {
        val previousBaseCoin = action.previousBaseCoinSymbol
        val previousQuoteCoin = action.previousQuoteCoinSymbol

        // A blank symbol means there is no earlier pair, e.g. on the first selection, so the
        // unsubscribe is skipped; running both calls in one coroutine keeps the unsubscribe ahead
        // of the subscribe.
        if (previousBaseCoin.isNotBlank() && previousQuoteCoin.isNotBlank()) {
            proSocketManager.unsubscribe(
                SocketEvent.MarketDetailsChanges(previousBaseCoin, previousQuoteCoin)
            )
        }
        proSocketManager.subscribe(
            SocketEvent.MarketDetailsChanges(action.baseCoin, action.quoteCoin)
        )
    }
}
