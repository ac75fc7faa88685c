package com.cytario.bot.presentation.create.martingle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Detaches a lifecycle observer when returned from a DisposableEffect. dispose removes the given
 * observer from the given owner's lifecycle, so it gets no further events after the effect leaves
 * composition.
 */
class OnDisposeObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
