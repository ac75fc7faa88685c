/*
 * Holds the order-history tab's screen state as an immutable data class whose defaults make up the
 * initial state: empty paging, all sides and statuses, the last 90 days, no market, no selected
 * orders and a collapsed limits sheet.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.dokar.sheets.BottomSheetValue

data class MarginOrdersHistoryTabUiModel(
    val paging: PagingState<MarginOrder> = PagingState(),
    val selectedSide : MarginOrderSide = MarginOrderSide.ALL,
    val selectedDate : SelectedRange = createLast90DaysRange(),
    val selectedStatus : MarginOrderStatus = MarginOrderStatus.ALL,
    val selectedMarket : MarketListItem? = null,
    val selectedOrderToShowDetails : MarginOrder? = null,
    val selectedMarginOrderToEditLimits : MarginOrder? = null,
    val limitsSheetState : BottomSheetValue = BottomSheetValue.Collapsed
) : UiModel
