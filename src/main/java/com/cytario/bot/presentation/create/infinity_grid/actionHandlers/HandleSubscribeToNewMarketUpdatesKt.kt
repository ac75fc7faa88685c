/*
 * Moves the market-details socket subscription from the previous pair to the new one inside the
 * view model's scope. Within the one coroutine, unsubscribing always runs before subscribing.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import kotlinx.coroutines.launch

internal fun CreateInfinityGridViewModel.handleSubscribeToNewMarketUpdates(
    action: CreateInfinityGridBotUiAction.SubscribeToNewMarketUpdates,
    proSocketManager: ProSocketManager
) {
    this.viewModelScope.launch {
        val previousBaseCoinSymbol = action.previousBaseCoinSymbol
        val previousQuoteCoinSymbol = action.previousQuoteCoinSymbol


        // Both previous symbols must be non-blank. The first load passes empty strings, so only
        // the subscribe runs then.
        if (!previousBaseCoinSymbol.isBlank() && !previousQuoteCoinSymbol.isBlank()) {
            proSocketManager.unsubscribe(
                SocketEvent.MarketDetailsChanges(
                    previousBaseCoinSymbol,
                    previousQuoteCoinSymbol
                )
            )
        }

        proSocketManager.subscribe(
            SocketEvent.MarketDetailsChanges(
                action.baseCoinSymbol,
                action.quoteCoinSymbol
            )
        )

    }
}
