/*
 * Lists the user actions the spot order detail view model handles. The dialog sends dismiss and
 * confirm, and the view model reduces every action.
 */
package com.cytario.orders.core.spotOrderDetailSheet

import com.cytario.core.ui.viewmodel.UiAction

sealed interface SpotOrderDetailUiAction : UiAction {
    data class GetOrderDetails(val orderId: String) : SpotOrderDetailUiAction
    data object OnCancelClicked : SpotOrderDetailUiAction
    data object OnDismissCancelClicked : SpotOrderDetailUiAction
    data object OnCancelConfirmed : SpotOrderDetailUiAction
    data object ResetData : SpotOrderDetailUiAction
}
