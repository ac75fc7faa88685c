/*
 * Lists the user actions that the margin order detail sheet sends to its view model: loading or
 * refreshing an order, the confirm-to-cancel flow for an order, and expanding or collapsing the
 * edit-limits sheet.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder

sealed interface MarginOrderDetailUiAction : UiAction {
    data class GetOrderDetails(val orderId: String) : MarginOrderDetailUiAction
    data class ShowEditLimitsSheet(val marginOrder: MarginOrder) : MarginOrderDetailUiAction
    data object OnRefresh : MarginOrderDetailUiAction
    data object OnCancelOrderClicked : MarginOrderDetailUiAction
    data object OnDismissCancelDialog : MarginOrderDetailUiAction
    data object OnConfirmCancelDialog : MarginOrderDetailUiAction
    data object DismissEditLimitsSheet : MarginOrderDetailUiAction
}
