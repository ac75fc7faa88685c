/*
 * Reports the screen's lifecycle to the view model on every lifecycle event.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleActionObserver(val viewModel: BuyAndSellScreenViewModel) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The flag is true only for ON_RESUME; any other event, ON_PAUSE and ON_START included,
        // sends false.
        viewModel.sendAction(
            BuyAndSellScreenUiActions.SetLifecycleState(event == Lifecycle.Event.ON_RESUME)
        )
    }
}
