/*
 * Ties a view-model-bound lifecycle observer to a composable's lifetime, for use as a
 * DisposableEffect body.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.k
import androidx.lifecycle.LifecycleOwner

class DisposeLifecycleEffectLambda : Function1<DisposableEffectScope, DisposableEffectResult> {
    private var lifecycleOwner: LifecycleOwner?
    private var viewModel: CreateSmartReBalanceViewModel?

    constructor(lifecycleOwner: LifecycleOwner, viewModel: CreateSmartReBalanceViewModel) {
        this.lifecycleOwner = lifecycleOwner
        this.viewModel = viewModel
    }

    /**
     * Each run builds a new observer, registers it and removes that same instance on dispose, so
     * every add is paired with exactly one remove.
     */
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = k(viewModel!!, 4)
        lifecycleOwner!!.lifecycle.addObserver(observer)

        return disposableEffectScope.onDispose {
            lifecycleOwner!!.lifecycle.removeObserver(observer)
        }
    }
}
