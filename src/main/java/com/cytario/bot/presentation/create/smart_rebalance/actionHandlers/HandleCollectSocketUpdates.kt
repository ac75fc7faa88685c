/*
 * Bridges two socket streams into UI actions inside viewModelScope, so both collectors stop when
 * the view model is cleared. Balance messages have their total and available amounts parsed to
 * BigDecimal and sent as QuoteCoinBalanceChanged. Market detail messages are forwarded as
 * MarketDetailsChanged. Null emissions are dropped. Each call launches two new collectors, so
 * calling it more than once duplicates every action.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.BalanceWS
import com.cytario.util.common.ext.ConversionUtil
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal fun CreateSmartReBalanceViewModel.handleCollectSocketUpdates(proSocketManager: ProSocketManager) {
    viewModelScope.launch {
        proSocketManager.balance.filterNotNull().collect {
            val tBalance = ConversionUtil.parseBigDecimal((it as BalanceWS).tBalance, 7, false)
            val aBalance = ConversionUtil.parseBigDecimal((it as BalanceWS).tAvailableBalance, 7, false)
            sendAction(
                CreateSmartReBalanceUiAction.QuoteCoinBalanceChanged(
                    coinSymbol = it.symbol.toString(),
                    coinBalance = tBalance,
                    availableCoinBalance = aBalance
                )
            )
        }
    }
    // Runs in its own coroutine so market details keep flowing while the balance collector
    // suspends.
    viewModelScope.launch {
        proSocketManager.marketDetails.filterNotNull().collect {
            sendAction(CreateSmartReBalanceUiAction.MarketDetailsChanged((it as MarketDetails)))
        }
    }


}
