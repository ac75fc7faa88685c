/*
 * Collects the view model's commands flow and runs the given action each time a true value
 * arrives.
 */
package com.cytario.spot_trade.presentation

import kotlinx.coroutines.flow.collectLatest

class SpotTradeEventsEffect(
    private val viewModel: SpotTradeViewModel,
    private val action: () -> Unit
) {
    suspend fun run() {
        viewModel.commands.collectLatest {
            if (it) {
                action()
            }
        }
    }
}
