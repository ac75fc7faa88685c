/*
 * Writes each incoming ViewState into the model's passwordButtonViewState and leaves every other
 * field unchanged.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.ui.component.ViewState

// Stores the combined button state in the model.
internal class ObserveWithdrawButtonStateViewStateLambda(private val viewModel: WithdrawCryptoViewModel) :
    suspend (ViewState) -> Unit {
    override suspend operator fun invoke(viewState: ViewState) {
        viewModel.getCurrentModel().let {
            // The model is read fresh on each call, so the copy starts from its latest fields.
            viewModel.updateState(it.copy(passwordButtonViewState = viewState))
        }
    }
}
