/*
 * Maps each StickyState to its amount focus flag and forwards it, skipping states with no model or
 * no flag.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

class AmountPopUpTextCalculatorMapNotNull5Collector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<StickyState> {
    override suspend fun emit(value: StickyState) {
        // The cast throws ClassCastException when uiModel is a non-null model of another type.
        val value = value.uiModel as SpotTradeUiModel?
        val result = value?.isAmountFocused
        when (result) {
            null -> Unit
            else -> collector.emit(result)
        }
    }
}
