/*
 * Forwards a UI action directly to onAction on the view model.
 */
package com.cytario.margin.presentation

private fun MarginTradeViewModel.forwardUiAction(action: MarginTradeUiAction) {
    onAction(action)
}
