package com.cytario.margin.presentation

/**
 * Forwards each UI action to the view model.
 */
class ViewModelOnActionSecond(private val viewModel: MarginTradeViewModel) :
    (MarginTradeUiAction) -> Unit {
    /**
     * Each call reaches onAction exactly once, with the action passed through unchanged.
     */
    override fun invoke(action: MarginTradeUiAction) {
        viewModel.onAction(action)
    }
}
