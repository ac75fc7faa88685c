/*
 * Moves the socket's market-details subscription from the previous pair to the new one, in that
 * order, inside one coroutine.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import kotlinx.coroutines.launch

internal fun CreateSpotGridBotsViewModel.handleSubscribeToNewMarketUpdates(
    action: CreateSpotGridBotUiAction.SubscribeToNewMarketUpdates,
    proSocketManager: ProSocketManager,
) {
    viewModelScope.launch {
        // Unsubscribe from the previous market details updates
        if (
            action.previousBaseCoinSymbol.isNotBlank() &&
            action.previousQuoteCoinSymbol.isNotBlank()
        ) {
            // The previous pair is unsubscribed only when both of its symbols are non-blank. On
            // the first load the caller passes empty strings, so this step is skipped and only the
            // new pair is subscribed.
            proSocketManager.unsubscribe(
                SocketEvent.MarketDetailsChanges(
                    action.previousBaseCoinSymbol,
                    action.previousQuoteCoinSymbol,
                ),
            )
        }
        // Subscribe to the new market details updates
        proSocketManager.subscribe(
            SocketEvent.MarketDetailsChanges(
                action.baseCoinSymbol,
                action.quoteCoinSymbol,
            ),
        )
    }
}
