/*
 * Wraps the state flow as a cold Flow<Boolean>: each collect starts a new upstream collection that
 * passes every state through the address collector.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the state flow to whether any whitelist address exists.
internal class ObserveWithdrawButtonStateHasAddressFlow(private val upstream: Flow<StickyState<WithdrawCryptoModel>>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ObserveWithdrawButtonStateHasAddressCollector(collector))
    }
}
