/*
 * Stores the new open orders in the UI model as a Compose snapshot state list. The page state
 * becomes Empty when there are no orders and Success otherwise.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.ui.component.PageState
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem

internal suspend fun SpotTradeViewModel.openOrdersObserverItems(orders: List<SpotOpenOrderItem>) {
    updateUiModel(
        currentModel.copy(
            openOrders = orders.toMutableStateList<Any>(),
            openOrderState = when {
                orders.isEmpty() -> PageState.Empty
                else -> PageState.Success
            }
        )
    )
}
