/*
 * Turns socket streams into view model actions: each non-null balance or market details update
 * from ProSocketManager goes through handleAction as an ordinary UI action.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.socket.pro.ProSocketManager
import com.cytario.util.common.ext.ConversionUtil
import kotlinx.coroutines.flow.filterNotNull

/**
 * Suspends for as long as balanceUpdates keeps emitting; tBalance feeds baseCurrency and
 * tAvailableBalance feeds quoteCurrency, both converted with arguments 7 and false.
 */
private suspend fun CreateInfinityGridViewModel.collectBalanceUpdates(socketManager: ProSocketManager) =
    socketManager.balanceUpdates
        .filterNotNull()
        .collect { balance ->
            handleAction(
                CreateInfinityGridBotUiAction.QuoteCoinBalanceChanged(
                    symbol = balance.symbol.toString(),
                    baseCurrency = ConversionUtil.toBigDecimal(balance.tBalance, 7, false),
                    quoteCurrency = ConversionUtil.toBigDecimal(balance.tAvailableBalance, 7, false),
                )
            )
        }

private suspend fun CreateInfinityGridViewModel.collectMarketDetailsUpdates(socketManager: ProSocketManager) =
    socketManager.marketDetailsUpdates
        .filterNotNull()
        .collect {
            // Null emissions are filtered out above, so this only receives actual values.
            handleAction(CreateInfinityGridBotUiAction.MarketDetailsChanged(it))
        }
