/*
 * Launches a coroutine that subscribes the socket manager to coin asset-balance events.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import androidx.lifecycle.viewModelScope

import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent

import kotlinx.coroutines.launch

fun CreateMartingaleViewModel.handleSubscribeAssetsBalanceCoinEvents(proSocketManager: ProSocketManager){

    // viewModelScope cancels this coroutine when the view model is cleared.
    viewModelScope.launch {
        proSocketManager.subscribe(SocketEvent.AssetsBalanceCoin)
    }
}
