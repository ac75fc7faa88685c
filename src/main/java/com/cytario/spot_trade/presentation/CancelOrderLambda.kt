/*
 * Wraps a cancel click for one fixed open order as a no-argument callback that forwards it to the
 * view model.
 */
package com.cytario.spot_trade.presentation

import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem

internal class CancelOrderLambda(
    private val viewModel: SpotTradeViewModel,
    private val order: SpotOpenOrderItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleAction(SpotTradeUiAction.OnCancelOrderClicked(order))
    }
}
