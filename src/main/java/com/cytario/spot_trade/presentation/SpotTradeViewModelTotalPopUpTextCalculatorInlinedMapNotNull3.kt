/*
 * Exposes the selected order's total as a Flow of strings: each collect subscribes to the source
 * flow of sticky UI states through a collector that maps every state to that total.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpotTradeViewModelTotalPopUpTextCalculatorInlinedMapNotNull3(
    private val flow: Flow<StickyState<SpotTradeUiModel>>,
    private val viewModel: SpotTradeViewModel
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            SpotTradeViewModelTotalPopUpTextCalculatorInlinedMapNotNull3Collector(
                collector,
                viewModel
            )
        )
    }
}
