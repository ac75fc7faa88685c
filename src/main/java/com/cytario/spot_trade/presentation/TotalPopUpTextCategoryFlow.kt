/*
 * Adapts a stream of sticky states into a stream of trade categories. Each collect subscribes to
 * the upstream afresh through a TotalPopUpTextCategoryCollector.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TotalPopUpTextCategoryFlow(private val upstream: Flow<StickyState<SpotTradeUiModel>>) :
    Flow<SpotTradeCategoryType> {
    override suspend fun collect(collector: FlowCollector<SpotTradeCategoryType>) {
        upstream.collect(TotalPopUpTextCategoryCollector(collector))
    }
}
