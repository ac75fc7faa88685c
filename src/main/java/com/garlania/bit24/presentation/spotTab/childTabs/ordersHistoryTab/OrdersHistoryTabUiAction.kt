/*
 * Lists the events the orders-history tab sends to its view model as one sealed interface, so a
 * `when` over it can cover each case exhaustively.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab

import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem

sealed interface OrdersHistoryTabUiAction : UiAction {
    data object GetOrders : OrdersHistoryTabUiAction
    data class OnOrderHistoryClicked(val order: SpotOpenOrderItem) : OrdersHistoryTabUiAction
    data class OnCancelOrder(val order: SpotOpenOrderItem) : OrdersHistoryTabUiAction
    data object OnDismissCancelOrder : OrdersHistoryTabUiAction
    data object OnConfirmCancelOrderClicked : OrdersHistoryTabUiAction
    data object OnOrderCancelled : OrdersHistoryTabUiAction
    /**
     * The range is nullable, so whatever handles this action has to deal with a null selection.
     */
    data class OnDateSelected(val date: SelectedRange?) : OrdersHistoryTabUiAction
    data object OnDeclineFilters : OrdersHistoryTabUiAction
    data object OnDeclineAllFilters : OrdersHistoryTabUiAction
    /**
     * Carries side, type and status together, matching the three selected filter fields of
     * OrdersHistoryTabUiModel.
     */
    data class OnSelectedFilters(val side: SpotSide, val type: SpotType, val status: SpotStatus) :
        OrdersHistoryTabUiAction

    /**
     * The market is nullable, like selectedMarket in the model, where null counts as no market
     * filter in hasActiveFilters.
     */
    data class OnSelectedMarket(val market: MarketListItem?) : OrdersHistoryTabUiAction
    data object OnRefresh : OrdersHistoryTabUiAction
}
