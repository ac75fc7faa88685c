/*
 * Turns each emitted UI state into the stop price text of the selected stop order type and passes
 * it downstream. The order type is read from the emitted state, but the price is read from the
 * view model's current sticky state.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import kotlinx.coroutines.flow.FlowCollector

// Emits the stop price text of the currently selected stop order type, skipping null values.
internal class StopPopUpTextCollector(
    private val collector: FlowCollector<String>,
    private val viewModel: SpotTradeViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val sticky = value as StickyState<SpotTradeUiModel?>
        val uiModel = sticky.uiModel
        val text =
            when (uiModel?.selectedSpotTradeType) {
                SpotTradeCategoryType.StopLimit -> (viewModel.stickyState.uiModel as SpotTradeUiModel?)?.stopLimitOrderUiModel?.stopPrice
                SpotTradeCategoryType.OCO -> (viewModel.stickyState.uiModel as SpotTradeUiModel?)?.ocoOrderUiModel?.stopPrice
                SpotTradeCategoryType.StopMarket -> (viewModel.stickyState.uiModel as SpotTradeUiModel?)?.stopMarketUiModel?.stopPrice
                else -> ""
            }
        // Emission is skipped only when the matching sub-model or its stopPrice is null.
        text?.let { collector.emit(it) }
    }
}
