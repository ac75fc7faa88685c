/*
 * Result of a Compose disposable effect that, when the effect leaves composition or restarts,
 * passes the stored observer to c on the owner's lifecycle.
 */
package com.cytario.margin.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class MarginTradeLifecycleDisposeResult(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val viewModel: MarginTradeViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.c(observer)
        // Runs after the observer call and moves the view model into its loading state.
        viewModel.onAction(MarginTradeUiAction.SetLoadingState)
    }
}
