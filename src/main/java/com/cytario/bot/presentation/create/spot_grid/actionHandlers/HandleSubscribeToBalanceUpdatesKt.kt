/*
 * Starts, on the view-model scope, the socket subscription that reports changes to asset balances.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import kotlinx.coroutines.launch

internal fun CreateSpotGridBotsViewModel.handleSubscribeToBalanceUpdates(
    proSocketManager: ProSocketManager,
) {
    // The subscribe call is made inside a coroutine, so the caller returns before the subscription
    // is made.
    viewModelScope.launch {
        proSocketManager.subscribe(SocketEvent.AssetsBalanceCoin)
    }
}
