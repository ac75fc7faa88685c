/*
 * Runs three steps in a fixed order: it sends the dismiss action, waits, and then emits a
 * navigation state.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import kotlinx.coroutines.delay

// Dismisses the Google warning, then opens the Google authenticator activation screen.
internal class ReduceStateGoogleWarningLambda(private val viewModel: WithdrawCryptoViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.sendAction(WithdrawCryptoUiAction.DismissGoogleWarning)
        // The navigation is sent only after this 100 ms pause that follows the dismiss action.
        delay(100)
        viewModel.navigate(LooseState.Navigation(NavRoutes.SecuritySettings.ActivateGoogleRoute))
    }
}
