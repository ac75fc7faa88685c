/*
 * Turns upstream sticky states into a Flow of the entered withdraw amount. A missing UI model or
 * amount becomes an empty string. Each collect starts a new collection of the upstream flow.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class WithdrawAmountFlow(
    private val upstream: Flow<StickyState<WithdrawCryptoModel>>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.map { state ->
            state.uiModel?.withdrawAmount.orEmpty()
        }.collect(collector)
    }
}
