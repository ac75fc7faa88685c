/*
 * User and lifecycle actions that the order details view model reduces: loading the trade, the
 * rating prompt, leaving the receipt and resetting shared trade arguments.
 */
package com.cytario.trade.presentation.lite.order_details

import android.content.Context
import com.cytario.core.ui.viewmodel.UiAction

internal sealed interface OrderDetailsScreenUiActions : UiAction {
    data object GetOrderDetails : OrderDetailsScreenUiActions
    /**
     * The context is carried so that the view model can cast it to an Activity and open the store
     * review.
     */
    data class ShowRating(val context: Context) : OrderDetailsScreenUiActions
    data object GoToOrderHistory : OrderDetailsScreenUiActions
    data object GoToHome : OrderDetailsScreenUiActions
    data object ResetTradeUtils : OrderDetailsScreenUiActions


}
