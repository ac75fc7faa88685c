package com.cytario.bot.presentation.create.martingle

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

/**
 * Result of a LifecycleStartEffect block. On the matching lifecycle stop, or when the effect
 * leaves composition, it sends CancelGetCoinRiskWarning once to the view model through
 * sendActions.
 */
class StopOrDisposeEffect(
    private val scope: LifecycleStartStopEffectScope,
    private val viewModel: CreateMartingaleViewModel
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        viewModel.sendActions(CreateMartingaleUiAction.CancelGetCoinRiskWarning)
    }
}
