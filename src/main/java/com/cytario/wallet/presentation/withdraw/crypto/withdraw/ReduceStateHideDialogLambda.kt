/*
 * Clears the warning flag by updating state directly rather than through an action, then sends
 * ShowWithdrawDialog with isForceMemo false after a 500 ms pause.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import kotlinx.coroutines.delay

// Hides the Google warning, then shows the withdraw dialog.
internal class ReduceStateHideDialogLambda(private val viewModel: WithdrawCryptoViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.updateState(viewModel.getCurrentModel().copy(showGoogleWarning = false))
        delay(500)
        viewModel.sendAction(WithdrawCryptoUiAction.ShowWithdrawDialog(isForceMemo = false))
    }
}
