package com.cytario.spot_trade.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the UI state flow to the stop price text of the selected order type.
internal class StopPopUpTextFlow(
    private val source: Flow<Any?>,
    private val viewModel: SpotTradeViewModel,
) : Flow<String> {
    /**
     * Every emission of the source goes through one collector, so downstream sees only non-null
     * stop price strings.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
        source.collect(StopPopUpTextCollector(collector, viewModel))
}
