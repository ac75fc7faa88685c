/*
 * Forwards the trailing-stop total from each StickyState downstream, and drops states whose model,
 * trailing-stop model or total is null.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

class TrailingStopTotalCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<StickyState> {
    override suspend fun emit(value: StickyState) {
        val model = value.uiModel as SpotTradeUiModel?
        val total = model?.trailingStopUiModel?.total
        if (total != null) {
            collector.emit(total)
        }
    }
}
