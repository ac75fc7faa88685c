/*
 * Forwards each lifecycle event of the observed owner to the view model as an active or inactive
 * flag.
 */
package com.cytario.bot.presentation.create.spot_grid

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SpotGridLifecycleObserver(
    private val viewModel: CreateSpotGridBotsViewModel,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        viewModel.handleAction(
            CreateSpotGridBotUiAction.SetLifecycleState(
                isActive = event == Lifecycle.Event.ON_RESUME,
            ),
        )
    }
}
