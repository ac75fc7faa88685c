/*
 * Forwards the balance details held in each state's SpotTradeUiModel downstream.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.assets.domain.entity.asset.MarketBalanceDetails

import kotlinx.coroutines.flow.FlowCollector

class BalanceFlowCollector<T>
    (private val collector: FlowCollector<MarketBalanceDetails>)
    : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-StickyState values throw on the cast; states lacking a uiModel or balance details
        // are skipped, never emitted as null.
        val uiModel = (value as StickyState).uiModel as SpotTradeUiModel?
        uiModel?.balanceDetails?.let { collector.emit(it) }
    }
}
