/*
 * Stop-or-dispose result for a lifecycle start/stop effect, which tells the view model to cancel
 * getting the coin risk warning.
 */
package com.cytario.margin.presentation

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

class MarginTradeStopOrDisposeResult(
    private val scope: LifecycleStartStopEffectScope,
    private val viewModel: MarginTradeViewModel,
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        // Runs when the lifecycle stops or the effect leaves composition.
        viewModel.onActions(MarginTradeUiAction.CancelGetCoinRiskWarning)
    }
}
