/*
 * Maps each sticky UI state to the total of the order type currently selected in it and emits that
 * string downstream.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import kotlinx.coroutines.flow.FlowCollector

class SpotTradeViewModelTotalPopUpTextCalculatorInlinedMapNotNull3Collector(
    private val collector: FlowCollector<String>,
    private val viewModel: SpotTradeViewModel
) : FlowCollector<StickyState<SpotTradeUiModel>> {

    override suspend fun emit(value: StickyState<SpotTradeUiModel>) {
        val uiModel = value.uiModel
        val selectedCategoryType = uiModel?.selectedSpotTradeType

        // The type and the total are both read from the emitted state, so the two always match.
        val amountValue = when (selectedCategoryType) {
            SpotTradeCategoryType.Limit -> uiModel.limitOrderUiModel?.total
            SpotTradeCategoryType.StopLimit -> uiModel.stopLimitOrderUiModel?.total
            SpotTradeCategoryType.Market -> uiModel.marketOrderUiModel?.totalAmount
            SpotTradeCategoryType.TrailingStop -> uiModel.trailingStopUiModel?.total
            SpotTradeCategoryType.StopMarket -> uiModel.stopMarketUiModel?.total
            SpotTradeCategoryType.Oco -> uiModel.ocoOrderUiModel?.total
            else -> ""
        }

        // A listed type whose order model or total is null gives null, and nothing is emitted for
        // that state.
        amountValue?.let { collector.emit(it) }
    }
}
