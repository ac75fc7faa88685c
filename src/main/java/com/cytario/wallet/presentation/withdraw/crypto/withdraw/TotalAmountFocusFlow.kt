/*
 * Turns upstream sticky states into a Flow of whether the total amount field has focus. A state
 * with no UI model counts as unfocused. Each collect starts a new collection of the upstream flow.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class TotalAmountFocusFlow(
    private val upstream: Flow<StickyState<WithdrawCryptoModel>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.map { state ->
            state.uiModel?.totalAmountHasFocus ?: false
        }.collect(collector)
    }
}
