/*
 * Hands the given UI action unchanged to the view model's onAction handler.
 */
package com.cytario.margin.presentation

private fun MarginTradeViewModel.forwardUiAction(action: MarginTradeUiAction) {
    onAction(action)
}
