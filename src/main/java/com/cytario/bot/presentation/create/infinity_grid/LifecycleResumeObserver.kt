/*
 * Reports every lifecycle event to the view model as SetLifecycleState, with isActive true only
 * for ON_RESUME, so any other event, such as ON_START or ON_PAUSE, sends false.
 */
package com.cytario.bot.presentation.create.infinity_grid

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleResumeObserver(
    private val viewModel: CreateInfinityGridViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        viewModel.sendAction(
            CreateInfinityGridBotUiAction.SetLifecycleState(
                isActive = event == Lifecycle.Event.ON_RESUME
            )
        )
    }
}
