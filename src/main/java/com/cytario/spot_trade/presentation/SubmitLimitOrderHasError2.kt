/*
 * Emits true on the view model's action stream each time it is invoked.
 */
package com.cytario.spot_trade.presentation

internal class SubmitLimitOrderHasError2(private val viewModel: SpotTradeViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableActions.emit(true)

    }
}
