/*
 * Emits the market order total amount from each StickyState. It drops states where the UI model,
 * the order model or the amount is null.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

internal class SpotTradeAmountCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as StickyState<SpotTradeUiModel>).uiModel?.marketOrderUiModel?.totalAmount?.let { collector.emit(it) }
    }

}
