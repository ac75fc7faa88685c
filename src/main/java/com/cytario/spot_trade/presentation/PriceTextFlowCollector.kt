/*
 * Maps each upstream state to the price text of the order form for the selected trade category and
 * forwards that String downstream.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType

import kotlinx.coroutines.flow.FlowCollector

class PriceTextFlowCollector<T>(private val collector: FlowCollector<String>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val uiModel = (value as StickyState).uiModel as SpotTradeUiModel?
        // Picks the price text of the form that matches the selected category; other categories yield ""
        when (uiModel?.selectedSpotTradeType) {
            SpotTradeCategoryType.LIMIT -> uiModel?.limitOrderUiModel?.price
            // Stop-limit forms supply their limitPrice as the price text.
            SpotTradeCategoryType.STOP_LIMIT -> uiModel?.stopLimitOrderUiModel?.limitPrice
            SpotTradeCategoryType.OCO -> uiModel?.ocoOrderUiModel?.price
            SpotTradeCategoryType.TRAILING_STOP -> uiModel?.trailingStopUiModel?.price
            else -> ""
        }?.also {
            // A null form or price emits nothing; a null uiModel reaches else and emits an empty
            // string.
            collector.emit(it)
        }

    }
}
