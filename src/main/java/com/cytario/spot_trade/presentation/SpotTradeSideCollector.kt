/*
 * Emits the trade side from each StickyState whose UI model and side are both non-null. Equal
 * sides are forwarded again, not deduplicated.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

internal class SpotTradeSideCollector<T>(private val collector: FlowCollector<SpotTradeSide>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as StickyState<SpotTradeUiModel>).uiModel?.tradeSide?.let { collector.emit(it) }
    }
}
