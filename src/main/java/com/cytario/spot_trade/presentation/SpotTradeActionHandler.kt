/*
 * Wraps the view model as a plain function, forwarding each UI action to handleAction.
 */
package com.cytario.spot_trade.presentation

class SpotTradeActionHandler(
    private val viewModel: SpotTradeViewModel
) : (SpotTradeUiAction) -> Unit {
    override fun invoke(action: SpotTradeUiAction) {
        viewModel.handleAction(action)
    }
}
