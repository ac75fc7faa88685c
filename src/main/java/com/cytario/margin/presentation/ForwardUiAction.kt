/*
 * Passes a UI action straight to the view model's onAction, adding no logic.
 */
package com.cytario.margin.presentation

private fun MarginTradeViewModel.forwardUiAction(action: MarginTradeUiAction) {
    onAction(action)
}
