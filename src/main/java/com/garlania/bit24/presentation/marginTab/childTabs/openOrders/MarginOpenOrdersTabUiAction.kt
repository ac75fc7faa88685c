/*
 * Lists the actions the margin open-orders tab sends as UiAction: loading, refreshing and
 * resetting data, opening and closing the edit-limits sheet, picking or clearing market and side
 * filters, and cancelling one or all orders.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide

sealed interface MarginOpenOrdersTabUiAction : UiAction {
    data object OnRefresh : MarginOpenOrdersTabUiAction

    data object OnResetData : MarginOpenOrdersTabUiAction
    data object GetOpenOrders : MarginOpenOrdersTabUiAction

    data class ShowEditLimitsSheet(val marginOrder: MarginOrder) : MarginOpenOrdersTabUiAction

    data object DismissEditLimitsSheet : MarginOpenOrdersTabUiAction

    data object OnOrderCancelled : MarginOpenOrdersTabUiAction

    data object OnCancelAllOrdersClicked : MarginOpenOrdersTabUiAction
    /**
     * The market is nullable, so a selection without a market can be sent.
     */
    data class OnSelectedMarket(val market: MarketListItem?) : MarginOpenOrdersTabUiAction
    data class OnSelectedFilter(val side :MarginOrderSide): MarginOpenOrdersTabUiAction

    data object OnDeclineFilters : MarginOpenOrdersTabUiAction

    data object OnDeclineAllFilters : MarginOpenOrdersTabUiAction

    /**
     * Cancelling one order takes two steps: this action carries the order, while
     * OnConfirmCancelOrderClicked has no payload, so the order from this step must be held until
     * confirm or OnDismissCancelOrder.
     */
    data class OnCancelOrderClicked(val order: MarginOrder) :
        MarginOpenOrdersTabUiAction

    data object OnConfirmCancelOrderClicked : MarginOpenOrdersTabUiAction

    data object OnDismissCancelOrder : MarginOpenOrdersTabUiAction

    data class OnOrderHistoryClicked(val order: MarginOrder) : MarginOpenOrdersTabUiAction
}
