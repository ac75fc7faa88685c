/*
 * Turns each incoming sticky state into its UI model's selected spot trade category and passes
 * that downstream. States with a null UI model or category are dropped.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import kotlinx.coroutines.flow.FlowCollector

class TotalPopUpTextCategoryCollector<T>(private val downstream: FlowCollector<SpotTradeCategoryType>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value that is not a StickyState throws ClassCastException
        // here.
        val stickyState = value as StickyState<SpotTradeUiModel>
        // Only non-null category types are forwarded
        stickyState.uiModel?.selectedSpotTradeType?.let {
            downstream.emit(it)
        }
    }
}
