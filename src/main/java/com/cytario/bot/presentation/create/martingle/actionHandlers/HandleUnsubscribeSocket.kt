/*
 * Removes the screen's socket subscriptions: market details for the current pair, then the balance
 * and private-order events, but only for logged-in users. Nothing happens when the state holds no
 * UI model.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal fun CreateMartingaleViewModel.handleUnsubscribeSocket(
  proSocketManager: ProSocketManager
) {
  (currentState().uiModel)?.let {
    (if (viewModelScope.isActive) viewModelScope else CoroutineScope(viewModelScope.coroutineContext.minusKey(Job))).launch {
      // The launch uses viewModelScope while it is active. Once that scope is cancelled, it falls
      // back to a new scope built from the same context without its Job, so these unsubscribe
      // calls can still run.
      val strBaseSymbol = it.marketDetails?.market?.baseCoin?.symbol.orEmpty()
      val strQuoteSymbol = it.marketDetails?.market?.quoteCoin?.symbol.orEmpty()
      proSocketManager.unsubscribe(
        SocketEvent.MarketDetailsChanges(strBaseSymbol, strQuoteSymbol)
      )

      if (!it.userIsLoggedIn) return@launch
      proSocketManager.unsubscribe(SocketEvent.AssetsBalanceCoin)
      proSocketManager.unsubscribe(SocketEvent.PrivateOrdersChanged)
    }
  }
}
