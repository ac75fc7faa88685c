/*
 * Holds the whole state of the open orders tab in one immutable data class: paged orders, the
 * side, type and market filters, the order or order type picked for cancelling, and the two cancel
 * buttons' view states. The no-argument constructor gives the starting state, and hasActiveFilters
 * reads the three filter fields against that start.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab

import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem

data class OpenOrdersTabUiModel(
    val paging: PagingState<SpotOpenOrderItem>,
    val selectedSide: SpotSide,
    val selectedType: SpotType,
    val selectedOrderId: String?,
    val openOrdersCount: String?,
    val selectedOrderToCancel: SpotOpenOrderItem?,
    val selectedOrderTypeToCancel: SpotType?,
    val cancelButtonViewState: ViewState,
    val cancelTypeButtonViewState: ViewState,
    val selectedMarket: MarketListItem?
) : UiModel {
    /**
     * Starting state: empty paging, All side and type, no market or cancel target, and both cancel
     * buttons showing Content.
     */
    constructor() : this(
        paging = PagingState(isEmpty = true),
        selectedSide = SpotSide.All,
        selectedType = SpotType.All,
        selectedOrderId = null,
        openOrdersCount = null,
        selectedOrderToCancel = null,
        selectedOrderTypeToCancel = null,
        cancelButtonViewState = ViewState.Content,
        cancelTypeButtonViewState = ViewState.Content,
        selectedMarket = null
    )

    /**
     * True when any filter differs from the start state; for example, a non-All side with All type
     * and no market still returns true.
     */
    fun hasActiveFilters(): Boolean {
        return selectedMarket != null || selectedType !is SpotType.All || selectedSide !is SpotSide.All
    }
}
