package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the trade screen state stream into the selected market price, parsed to a number for the
 * stop pop up text.
 */
class StopPopUpTextFlow(private val upstream: Flow<@JvmSuppressWildcards StickyState<SpotTradeUiModel, SpotTradeEvent>>):Flow<BigDecimal>{
    override suspend fun collect(collector: FlowCollector<BigDecimal>) {
        upstream.collect(StopPopUpTextFlowCollector(collector))
    }
}

/**
 * Maps the UI state flow to the stop price text of the selected order type. Every emission of the
 * source goes through one collector, so downstream sees only non-null stop price strings.
 */
internal class StopPopUpStopPriceFlow(
    private val source: Flow<Any?>,
    private val viewModel: SpotTradeViewModel,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        source.collect(StopPopUpTextCollector(collector, viewModel))
}
