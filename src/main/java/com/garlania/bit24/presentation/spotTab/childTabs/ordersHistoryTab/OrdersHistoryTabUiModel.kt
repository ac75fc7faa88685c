/*
 * Holds the full state of the orders-history tab: paged orders, the four filters, the date range,
 * and the cancel-order flow's selected order, button state and error. hasActiveFilters reads only
 * the filter fields and is used by the empty view.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab

import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem

/**
 * The defaults describe an unfiltered start: empty paging, All for side, status and type, no
 * market, no order selected and a last-90-days range.
 */
data class OrdersHistoryTabUiModel(
    val paging: PagingState<SpotOpenOrderItem> = PagingState(),
    val selectedSide: SpotSide = SpotSide.All,
    val selectedStatus: SpotStatus = SpotStatus.All,
    val selectedType: SpotType = SpotType.All,
    val selectedOrderToCancel: SpotOpenOrderItem? = null,
    val cancelButtonViewState: ViewState = ViewState.Content,
    val selectedDate: SelectedRange = createLast90DaysRange(),
    val selectedMarket: MarketListItem? = null,
    val selectedOrderId: String? = null,
    val orderToCancelError: String? = null,
) : UiModel {
    /**
     * True if any of the four filters is off its default; the date range is not counted. For
     * example, defaults give false, and setting only selectedMarket gives true.
     */
    fun hasActiveFilters(): Boolean {
        return selectedMarket != null
                || selectedType !is SpotType.All
                || selectedSide !is SpotSide.All
                || selectedStatus !is SpotStatus.All
    }
}
