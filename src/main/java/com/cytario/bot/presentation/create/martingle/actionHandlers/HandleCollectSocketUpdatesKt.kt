/*
 * Starts two collectors in viewModelScope that turn socket balance and market updates into view
 * model actions. Each collector runs until the scope is cancelled. Each call starts new
 * collectors, so calling this twice dispatches every update twice.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.BalanceWS
import com.cytario.util.common.ext.ConversionUtil
import kotlinx.coroutines.flow.filterIsInstance
import com.cytario.pro.markets.data.remote.networking.model.MarketJson
import kotlinx.coroutines.launch

internal fun CreateMartingaleViewModel.handleCollectSocketUpdates(socketManager: ProSocketManager) {
    viewModelScope.launch {
        // Items on the balance stream that are not BalanceWS are skipped.
        socketManager.balance.filterIsInstance<BalanceWS>().collect { balance: BalanceWS ->
            val newAvailableAmount = ConversionUtil.parseBigDecimal(balance.tAvailableBalance, 7, false)
            // The available balance text is parsed to BigDecimal before it is dispatched with its
            // symbol.
            handleAction(
                CreateMartingaleUiAction.QuoteCoinBalanceChanged(
                    symbol = balance.symbol.toString(),
                    availableBalance = newAvailableAmount
                )
            )
        }
    }
    // Market details run in a separate coroutine so a slow balance stream never delays them. The
    // socket sends the market alone; it replaces the market of the loaded details.
    viewModelScope.launch {
        socketManager.marketDetails.filterIsInstance<MarketJson>().collect { market ->
            val details = currentState().uiModel?.marketDetails ?: return@collect
            handleAction(
                CreateMartingaleUiAction.MarketDetailsChanged(
                    marketDetails = details.copy(market = market.toDomainModel())
                )
            )
        }
    }
}
