/*
 * Copies the login flag into the view model's current model and leaves every other field
 * unchanged.
 */
package com.cytario.margin.presentation

private class `MarginTradeViewModel$2`(
    private val viewModel: MarginTradeViewModel,
) {
    suspend operator fun invoke(isLoggedIn: Boolean) {
        this.viewModel.setCurrentModel(this.viewModel.getCurrentModel().copy(isLoggedIn = isLoggedIn))
    }
}
