/*
 * User actions the order sheet sends to its view model: load a page of orders, pick an order, or
 * close the sheet.
 */
package com.cytario.ticket.presentation.bottom_sheet

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.otc.domain.entity.TicketOrder

sealed interface TicketOrdersListBottomSheetUiActions : UiAction {
    data class GetOrderList(
        val isMainRequest: Boolean,
    ) : TicketOrdersListBottomSheetUiActions

    /**
     * The list's first row sends a null selectedOrder, meaning the ticket is about no order.
     */
    data class SetSelectedOrder(
        val selectedOrder: TicketOrder?,
    ) : TicketOrdersListBottomSheetUiActions

    data object CloseBottomSheet : TicketOrdersListBottomSheetUiActions
}
