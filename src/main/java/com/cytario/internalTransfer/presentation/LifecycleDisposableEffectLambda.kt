/*
 * Serves as a DisposableEffect body that attaches a lifecycle observer while the effect is active.
 * The observer is built from the context, the two Boolean states and the constant 3. It is added
 * on each run and removed in dispose. When the effect restarts or leaves composition, the old
 * observer is detached before any new one is added.
 */
package com.cytario.internalTransfer.presentation

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

class LifecycleDisposableEffectLambda(
    val lifecycleOwner: LifecycleOwner,
    val context: Context,
    val state: MutableState<Boolean>,
    val deniedPermanently: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer =
            androidx.core.view.b_2(
                context,
                state,
                deniedPermanently,
                3,
            )
        // The same observer instance is captured by dispose below, which lets removeObserver find
        // and detach it.
        lifecycleOwner.lifecycle.addObserver(observer)

        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
