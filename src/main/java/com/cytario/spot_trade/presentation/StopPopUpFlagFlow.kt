package com.cytario.spot_trade.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the UI state flow to the stop flag of the current UI model.
internal class StopPopUpFlagFlow(
    private val source: Flow<Any?>,
) : Flow<Boolean> {
    /**
     * Downstream receives only non-null stop flags, in source order.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(StopPopUpFlagCollector(collector))
}
