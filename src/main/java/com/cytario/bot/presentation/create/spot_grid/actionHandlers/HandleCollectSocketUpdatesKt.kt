package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import androidx.lifecycle.viewModelScope

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.util.common.ext.toBigDecimal

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Starts two collectors that live as long as the view model scope. Calling this twice duplicates
 * every update.
 */
fun CreateSpotGridBotsViewModel.handleCollectSocketUpdates(
    proSocketManager: ProSocketManager,
) {

    viewModelScope.launch {
        proSocketManager.balanceUpdates
            .filterNotNull()
            .collect { balanceWS ->

                val balance = balanceWS.tBalance.toBigDecimal()

                // Socket values arrive as text and are converted here before dispatch.
                val available = balanceWS.tAvailableBalance.toBigDecimal()

                handleAction(
                    CreateSpotGridBotUiAction.QuoteCoinBalanceChanged(
                        coinCode = balanceWS.symbol.toString(),
                        balance = balance,
                        available = available
                    )
                )
            }
    }

    viewModelScope.launch {
        // Null market snapshots are skipped, and each non-null one is forwarded unchanged.
        proSocketManager.marketDetailsUpdates
            .filterNotNull()
            .collect { details ->

                handleAction(
                    CreateSpotGridBotUiAction.MarketDetailsChanged(
                        details = details,
                    )
                )
            }
    }
}
