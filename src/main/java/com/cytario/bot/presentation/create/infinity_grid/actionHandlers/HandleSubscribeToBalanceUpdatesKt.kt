/*
 * Subscribes to asset balance socket events in a coroutine launched in the view model's scope.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import kotlinx.coroutines.launch

internal fun CreateInfinityGridViewModel.handleSubscribeToBalanceUpdates(proSocketManager: ProSocketManager) {
    this.viewModelScope.launch {
        proSocketManager.subscribe(SocketEvent.AssetsBalanceCoin)
    }
}
