/*
 * Stops the screen's live socket feeds: in the view model's scope it reads the current ui model,
 * then unsubscribes balance updates and the market's detail changes.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import kotlinx.coroutines.launch

internal fun CreateSpotGridBotsViewModel.handleUnsubscribeSocket(
    proSocketManager: ProSocketManager
) {
    viewModelScope.launch {
        val model = uiState.value.uiModel ?: return@launch
        // Balance updates are dropped only for a logged-in user; with no ui model, nothing is
        // unsubscribed.
        if (model.generalStates.isUserLoggedIn) {
            proSocketManager.unsubscribe(SocketEvent.AssetsBalanceCoin)
        }
        proSocketManager.unsubscribe(
            SocketEvent.MarketDetailsChanges(
                model.marketInformation.referenceCoinCode,
                model.marketInformation.quoteCoinCode
            )
        )
    }
}
