package com.cytario.bot.presentation.create.martingle.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.BalanceWS
import com.cytario.util.common.ext.ConversionUtil
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Two separate collectors run in viewModelScope and stop when the view model is cleared. Null
 * emissions are skipped.
 */
internal fun CreateMartingaleViewModel.handleCollectSocketUpdates(socketManager: ProSocketManager) {
    viewModelScope.launch {
        socketManager.balanceFlow.filterNotNull().collect { balance: BalanceWS ->
            val newBaseCoinAmount = ConversionUtil.parseBigDecimal(balance.tBalance, 7, false)
            val newAvailableAmount = ConversionUtil.parseBigDecimal(balance.tAvailableBalance, 7, false)
            handleAction(
                CreateMartingaleUiAction.QuoteCoinBalanceChanged(
                    quoteCoin = balance.symbol.toString(),
                    totalBalance = newBaseCoinAmount,
                    availableBalance = newAvailableAmount
                )
            )
        }
    }
    // Market details run in a separate coroutine so a slow balance stream never delays them.
    viewModelScope.launch {
        socketManager.marketDetailsFlow.filterNotNull().collect { marketDetails: MarketDetails ->
            handleAction(
                CreateMartingaleUiAction.MarketDetailsChanged(
                    marketDetails = marketDetails
                )
            )
        }
    }
}
