/*
 * For every UI state it receives, parses the selected market's price into a BigDecimal and emits
 * it. Because the price is read from each new state, emissions follow market updates.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.ConversionUtil
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

class StopPopUpTextFlowCollector(private val collector: FlowCollector<BigDecimal>) :
    FlowCollector<@JvmSuppressWildcards StickyState<SpotTradeUiModel, SpotTradeEvent>> {
    override suspend fun emit(value: StickyState<SpotTradeUiModel, SpotTradeEvent>) {
        val price  = ConversionUtil.parseBigDecimal(value.uiModel?.selectedMarket?.market?.price, 7, false)
        price?.let {
            collector.emit(it)
        }
    }
}
