package com.cytario.spot_trade.presentation

import kotlinx.coroutines.CoroutineScope

// Signals an error while submitting a limit order.
internal class SubmitLimitOrderErrorEmitter(
    private val viewModel: SpotTradeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The scope is not used; the signal is sent straight to the actions flow.
        viewModel.mutableActions.emit(true)
    }
}
