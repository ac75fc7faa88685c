/*
 * Ignores whatever update value it receives and only asks the withdraw view model to refresh.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

internal class AddressBookUpdatesObserver(
    private val viewModel: WithdrawCryptoViewModel
) {

    suspend fun update(state: Unit) {
        viewModel.dispatchAction(WithdrawCryptoUiAction.OnRefresh)
    }
}
