/*
 * Disposable-effect result that unsubscribes the view model from all events when the effect is
 * disposed.
 */
package com.cytario.margin.presentation

import androidx.compose.runtime.DisposableEffectResult

class MarginTradeUnsubscribeDisposeResult(
    private val viewModel: MarginTradeViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.unSubscribeFromAllEvents()
    }
}
