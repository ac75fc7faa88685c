/*
 * Sealed set of user events the trades history tab can send: clearing one or all filters,
 * refreshing, loading orders, choosing filters, a market or a date range, and opening an order.
 * Because it is sealed, a when over it can be exhaustive.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab

import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem

sealed interface TradesHistoryTabUiAction : UiAction {
    data object OnDeclineFilters : TradesHistoryTabUiAction
    data object OnDeclineAllFilters : TradesHistoryTabUiAction

    data object OnRefresh : TradesHistoryTabUiAction
    data object GetOrders : TradesHistoryTabUiAction

    /**
     * Carries all three filter values at once, so one event replaces side, type and status
     * together.
     */
    data class OnSelectedFilters(
        val side: SpotSide,
        val type: SpotType,
        val status: SpotStatus,
    ) : TradesHistoryTabUiAction

    data class OnSelectedMarket(val market: MarketListItem?) : TradesHistoryTabUiAction
    data class OnOrderHistoryClicked(val order: SpotTradeItem) : TradesHistoryTabUiAction

    data class OnDateSelected(val date: SelectedRange?) : TradesHistoryTabUiAction
}
