/*
 * Cleanup for a spot trade disposable effect: on dispose it detaches the lifecycle observer, ends
 * the view model's event subscriptions, then dispatches SetLoadingState.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SpotTradeDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val viewModel: SpotTradeViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        viewModel.unSubscribeFromAllEvents()
        viewModel.handleAction(SpotTradeUiAction.SetLoadingState)
    }

}
