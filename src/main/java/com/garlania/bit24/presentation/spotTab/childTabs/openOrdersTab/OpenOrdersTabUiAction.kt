/*
 * Lists every user event the open orders tab can send, as one sealed interface of UiAction cases,
 * so a when over them can be exhaustive. Cases that need data, such as a market, filter pair or
 * order, carry it; the rest are bare objects. Both cancel confirmations carry no order or type, so
 * the target they act on must come from state, such as the UI model's selectedOrderToCancel or
 * selectedOrderTypeToCancel.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab

import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem

sealed interface OpenOrdersTabUiAction: UiAction {

    data object OnRefresh : OpenOrdersTabUiAction

    /**
     * Nullable because the UI model treats a null selectedMarket as no market filter.
     */
    data class OnSelectedMarket(val market: MarketListItem?) : OpenOrdersTabUiAction

    /**
     * Side and type always arrive together, so applying filters sets both at once.
     */
    data class OnSelectedFilters(val side: SpotSide, val type: SpotType) : OpenOrdersTabUiAction

    data object OnDeclineFilters : OpenOrdersTabUiAction

    data object OnDeclineAllFilters : OpenOrdersTabUiAction

    data class OnCancelOrderClicked(val order: SpotOpenOrderItem) : OpenOrdersTabUiAction

    data class OnCancelOrderTypeClicked(val type: SpotType) : OpenOrdersTabUiAction

    data object OnConfirmCancelOrderByTypeClicked : OpenOrdersTabUiAction

    data object OnDismissCancelOrder : OpenOrdersTabUiAction

    data object OnConfirmCancelOrderClicked : OpenOrdersTabUiAction

    data object OnOrderCancelled : OpenOrdersTabUiAction

    data class OnOrderHistoryClicked(val order: SpotOpenOrderItem) : OpenOrdersTabUiAction

    data object OnResetData : OpenOrdersTabUiAction

    data object GetOrders : OpenOrdersTabUiAction
}
