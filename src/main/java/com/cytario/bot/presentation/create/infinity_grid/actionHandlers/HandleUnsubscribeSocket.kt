package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Unsubscribes from the balance (for logged-in users) and market detail socket events.
 */

fun CreateInfinityGridViewModel.handleUnsubscribeSocket(proSocketManager: ProSocketManager) {
    // The unsubscribe runs in viewModelScope, or without its job once the view model is cleared.
    (if (viewModelScope.isActive) viewModelScope else CoroutineScope(viewModelScope.coroutineContext.minusKey(Job))).launch {
        // With no ui model there is nothing known to unsubscribe from, so both calls are skipped.
        val uiModel = uiState.value.uiModel ?: return@launch

        // The balance event is only unsubscribed for logged-in users, matching the KDoc above.
        if (uiModel.generalStates.isUserLoggedIn) {
            proSocketManager.unsubscribe(SocketEvent.AssetsBalanceCoin)
        }
        proSocketManager.unsubscribe(
            SocketEvent.MarketDetailsChanges(
                uiModel.marketInformation.tetherSymbol,
                uiModel.marketInformation.quoteCurrency
            )
        )
    }
}
