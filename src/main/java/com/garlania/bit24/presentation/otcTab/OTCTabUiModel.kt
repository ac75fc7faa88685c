/*
 * Holds the tab's coin, date range, order type and status filters together with the paging state
 * of loaded orders. hasFilters is set once when an instance is built, so each copy recomputes it,
 * and it ignores the date range.
 */
package com.garlania.bit24.presentation.otcTab

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.Order

data class OTCTabUiModel(
    val selectedCoinSymbol: String?,
    val selectedDate: SelectedRange,
    val selectedOrderType: OTCOrderType?,
    val selectedOrderStatus: OTCOrderStatus?,
    val pagingState: PagingState<Order>,
) : UiModel {

    val hasFilters = selectedOrderType != null || selectedOrderStatus != null || selectedCoinSymbol != null
}
