/*
 * Forwards the trailing-stop amount from each StickyState downstream, and drops states whose
 * model, trailing-stop model or amount is null.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

class TrailingStopAmountCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<StickyState> {
    override suspend fun emit(value: StickyState) {
        val model = value.uiModel as SpotTradeUiModel?
        val amount = model?.trailingStopUiModel?.amount
        if (amount != null) {
            collector.emit(amount)
        }
    }
}
