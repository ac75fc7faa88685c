/*
 * Starts a Pro socket session from a coroutine in the view model's scope, so the call returns
 * without waiting for initSocketSession.
 */
package com.cytario.pages.presentation.home.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.socket.pro.ProSocketManager
import kotlinx.coroutines.launch

internal fun HomeViewModel.handleConnectToProSocket(
    proSocketManager: ProSocketManager
) {
    viewModelScope.launch {
        proSocketManager.initSocketSession()
    }
}
