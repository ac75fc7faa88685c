/*
 * Forwards each lifecycle event to the view model as a resumed flag.
 */
package com.cytario.margin.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class MarginTradeLifecycleObserver(val viewModel: MarginTradeViewModel) : LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    // Any event other than ON_RESUME, such as ON_START or ON_PAUSE, yields false.
    val isResumed = event == Lifecycle.Event.ON_RESUME
    val action = MarginTradeUiAction.SetLifecycleState(isResumed)
    viewModel.onAction(action)
  }
}
