/*
 * Forwards each lifecycle event to the view model as SetLifecycleState, with isOnResume true only
 * for ON_RESUME, so every other event reports false.
 */
package com.cytario.spot_trade.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStateObserver(
    private val viewModel: SpotTradeViewModel,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        viewModel.handleAction(
            SpotTradeUiAction.SetLifecycleState(
                isOnResume = event == Lifecycle.Event.ON_RESUME,
            ),
        )
    }
}
