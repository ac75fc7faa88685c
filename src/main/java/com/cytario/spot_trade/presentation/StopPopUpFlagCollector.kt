package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

// Emits the stop flag of the current UI model, skipping null values.
internal class StopPopUpFlagCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values that are not a StickyState throw a ClassCastException here.
        val sticky = value as StickyState<SpotTradeUiModel?>
        val uiModel = sticky.uiModel
        // A null model or a null flag emits nothing.
        uiModel?.isStopFocused?.let { collector.emit(it) }
    }
}
