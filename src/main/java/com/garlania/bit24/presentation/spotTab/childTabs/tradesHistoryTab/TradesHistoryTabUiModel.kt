/*
 * Screen state for the trades history tab: the paged trades, the current filters, the selected
 * market and the order picked from the list.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab

import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem

data class TradesHistoryTabUiModel(
    val paging: PagingState<SpotTradeItem>,
    val selectedSide: SpotSide,
    val selectedStatus: SpotStatus,
    val selectedType: SpotType,
    val selectedDate: SelectedRange,
    val selectedMarket: MarketListItem?,
    val selectedOrder: SpotTradeItem?
) : UiModel {
    /**
     * Starting state: empty paging, every filter at All, a last-90-days range, and no market or
     * order.
     */
    constructor() : this(PagingState(), SpotSide.All, SpotStatus.All, SpotType.All, createLast90DaysRange(), null, null)

    /**
     * Leaves the date out, so the default range alone never counts as an active filter. A market,
     * or any side, type or status that is not All, does count.
     */
    fun hasActiveFilters() = selectedMarket != null
            || selectedType !is SpotType.All
            || selectedSide !is SpotSide.All
            || selectedStatus !is SpotStatus.All
}
