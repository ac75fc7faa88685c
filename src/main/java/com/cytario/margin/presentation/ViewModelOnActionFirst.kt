package com.cytario.margin.presentation

/**
 * Forwards each UI action to the view model.
 */
class ViewModelOnActionFirst(private val viewModel: MarginTradeViewModel) :
    (MarginTradeUiAction) -> Unit {
    /**
     * Lets the view model's action handler be passed anywhere a plain function value is expected.
     */
    override fun invoke(action: MarginTradeUiAction) {
        viewModel.onAction(action)
    }
}
