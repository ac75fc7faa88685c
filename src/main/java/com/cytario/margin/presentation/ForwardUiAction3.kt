/*
 * Delegates the UI action to the view model's onAction without changing it.
 */
package com.cytario.margin.presentation

private fun MarginTradeViewModel.forwardUiAction(action: MarginTradeUiAction) {
    onAction(action)
}
