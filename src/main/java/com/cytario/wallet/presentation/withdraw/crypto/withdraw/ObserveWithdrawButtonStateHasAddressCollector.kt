/*
 * Turns each sticky state from upstream into one Boolean for the downstream collector, so outputs
 * match inputs in count and order.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

// Emits whether the current model holds any whitelist addresses.
internal class ObserveWithdrawButtonStateHasAddressCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<StickyState<WithdrawCryptoModel>> {
    override suspend fun emit(value: StickyState<WithdrawCryptoModel>) {
        val model = value.uiModel
        // A missing model or a null address list yields false, not null.
        val hasAtLeastOnePermittedAddress = model?.whitelistAddresses?.isNotEmpty() == true

        return downstream.emit(hasAtLeastOnePermittedAddress)
    }
}
