/*
 * Starts two coroutines in viewModelScope that turn socket pushes into view model actions. Each
 * balance message becomes a quote coin balance change, and each market message is merged into the
 * market details already held in state. Both collectors run until the scope is cancelled, so each
 * call adds another pair.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import androidx.lifecycle.viewModelScope

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.core.ui.viewmodel.getUiModel
import com.cytario.pro.markets.data.remote.networking.model.MarketJson
import com.cytario.socket.pro.model.BalanceWS
import com.cytario.util.common.ext.parseBigDecimal
import kotlinx.coroutines.flow.filterIsInstance

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

fun CreateSpotGridBotsViewModel.handleCollectSocketUpdates(
    proSocketManager: ProSocketManager,
) {

    viewModelScope.launch {
        // Only BalanceWS items pass; the available balance text is parsed to BigDecimal before
        // dispatch.
        proSocketManager.balance
            .filterIsInstance<BalanceWS>()
            .collect { balanceWS ->

                val available = balanceWS.tAvailableBalance.parseBigDecimal()

                handleAction(
                    CreateSpotGridBotUiAction.QuoteCoinBalanceChanged(
                        symbol = balanceWS.symbol.toString(),
                        availableBalance = available
                    )
                )
            }
    }

    // Kept in its own coroutine so market updates are collected independently of balance updates.
    viewModelScope.launch {
        proSocketManager.marketDetails
            .filterIsInstance<MarketJson>()
            .collect { market ->
                // The socket sends the market alone; it replaces the market of the loaded details.
                val details = currentState().getUiModel()?.marketInformation?.marketDetails ?: return@collect

                handleAction(
                    CreateSpotGridBotUiAction.MarketDetailsChanged(
                        marketDetails = details.copy(market = market.toDomainModel()),
                    )
                )
            }
    }
}
