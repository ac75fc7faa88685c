/*
 * Lists the actions the margin order-history tab can send as one sealed interface, so a when over
 * it covers a fixed set of eleven cases. Actions that carry a chosen value are data classes, and
 * the rest are data objects with no payload.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus

sealed interface MarginOrdersHistoryTabUiAction : UiAction {
    /**
     * The range is nullable, so a handler has to decide what a cleared date selection means.
     */
    data class OnDateSelected(val date: SelectedRange?) : MarginOrdersHistoryTabUiAction
    data class OnSelectedMarket (val market: MarketListItem?): MarginOrdersHistoryTabUiAction
    /**
     * Side and status always arrive together, so one action updates both filters even when only
     * one of them changed.
     */
    data class OnSelectedFilters(val side: MarginOrderSide , val status: MarginOrderStatus): MarginOrdersHistoryTabUiAction
    data class ShowEditLimitsSheet(val marginOrder: MarginOrder): MarginOrdersHistoryTabUiAction
    data class OnOrderHistoryClicked(val order : MarginOrder) : MarginOrdersHistoryTabUiAction
    data object DismissEditLimitsSheet : MarginOrdersHistoryTabUiAction
    data object OnRefresh : MarginOrdersHistoryTabUiAction
    data object GetOrders : MarginOrdersHistoryTabUiAction
    data object OnDeclineAllFilters : MarginOrdersHistoryTabUiAction
    data object OnDeclineSideFilter : MarginOrdersHistoryTabUiAction
    data object OnOrderCancelled : MarginOrdersHistoryTabUiAction
}
