/*
 * Runs when the lifecycle stops or the effect is disposed, and asks the view model to cancel
 * fetching the coin risk warning.
 */
package com.cytario.spot_trade.presentation

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

class SpotTradeStopEffect(
    private val scope: LifecycleStartStopEffectScope,
    private val viewModel: SpotTradeViewModel,
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        viewModel.handleAction(SpotTradeUiAction.CancelGetCoinRiskWarning)
    }

}
