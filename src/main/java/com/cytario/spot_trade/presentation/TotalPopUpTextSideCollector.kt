/*
 * Turns each incoming sticky state into its UI model's trade side and passes that downstream.
 * States with a null UI model or side are dropped.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

class TotalPopUpTextSideCollector<T>(private val downstream: FlowCollector<SpotTradeSide>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value that is not a StickyState throws ClassCastException
        // here.
        val stickyState = value as StickyState<SpotTradeUiModel>
        // Only non-null trade sides are forwarded
        stickyState.uiModel?.tradeSide?.let {
            downstream.emit(it)
        }
    }
}
