/*
 * Emits one navigation state to the add-address destination, reading no model state and taking no
 * arguments.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState

// Navigates to the add-address screen.
internal class WithdrawCryptoViewModelOnAddNewAddress(private val viewModel: WithdrawCryptoViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.navigate(LooseState.Navigation(NavRoutes.SecuritySettings.AddAddressScreenDestination))
    }
}
