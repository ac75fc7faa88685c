/*
 * Starts a coroutine in the view model's scope that subscribes the socket manager to coin balance
 * events, so the call returns at once and the work is cancelled along with the view model.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import kotlinx.coroutines.launch

internal fun CreateSmartReBalanceViewModel.handleSubscribeToBalanceUpdates(
    proSocketManager: ProSocketManager
) {
    viewModelScope.launch {
        proSocketManager.subscribe(SocketEvent.AssetsBalanceCoin)
    }
}
