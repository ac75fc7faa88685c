package com.cytario.price.presentation.coin

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

/**
 * Starts the price socket when the screen starts and stops it on stop or dispose.
 */
class StartSocketEffectLambda(
    val composeValue: Function1<CoinScreenUiActions, Unit>
) : Function1<LifecycleStartStopEffectScope, LifecycleStopOrDisposeEffectResult> {

    /**
     * Sends StartSocket every time the lifecycle reaches started, and registers StopSocket so it
     * runs on stop or when the effect leaves composition.
     */
    override fun invoke(scope: LifecycleStartStopEffectScope): LifecycleStopOrDisposeEffectResult {
        composeValue.invoke(CoinScreenUiActions.StartSocket)
        return scope.onStopOrDispose {
            composeValue.invoke(CoinScreenUiActions.StopSocket)
        }
    }
}
