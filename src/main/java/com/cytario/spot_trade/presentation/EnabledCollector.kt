/*
 * Writes each received Boolean into the enabled flag of a copy of the view model's current
 * uiModel.
 */
package com.cytario.spot_trade.presentation

import kotlinx.coroutines.flow.FlowCollector

class EnabledCollector(private val viewModel: SpotTradeViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val uiModel = viewModel.uiState.uiModel
        viewModel.updateUiModel(uiModel?.copy(enabled = value))
    }
}
