/*
 * Moves the market-details socket subscription from one coin pair to another. The work runs in a
 * coroutine on viewModelScope, where the old pair is dropped before the new pair is subscribed.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import kotlinx.coroutines.launch

internal fun CreateMartingaleViewModel.handleSubscribeToNewMarketUpdates(
  action: CreateMartingaleUiAction.SubscribeToNewMarketUpdates,
  proSocketManager: ProSocketManager
) {
  viewModelScope.launch {
    // The old pair is unsubscribed only when both previous symbols are non-blank. When there is no
    // previous pair, only the subscribe call runs.
    if (!action.previousBaseCoinSymbol.isNullOrBlank() && !action.previousQuoteCoinSymbol.isNullOrBlank())
      proSocketManager.unsubscribe(
        SocketEvent.MarketDetailsChanges(action.previousBaseCoinSymbol, action.previousQuoteCoinSymbol)
      )

    proSocketManager.subscribe(
      SocketEvent.MarketDetailsChanges(action.baseCoinSymbol, action.quoteCoinSymbol)
    )
  }
}
