/*
 * Narrows a UI state flow to its total amount string by collecting upstream through
 * SpotTradeAmountCollector, and unchanged amounts are emitted again.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpotTradeAmountFlow(private val upstream: Flow<StickyState<SpotTradeUiModel>>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SpotTradeAmountCollector(collector))
    }
}
