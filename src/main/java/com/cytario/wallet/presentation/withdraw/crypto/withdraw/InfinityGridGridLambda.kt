/*
 * Zero-argument callbacks, chosen by type, that set loading or content states on the withdraw view
 * model. Codes 1 and 2 form a start/end pair: they write mainButtonState when 2FA is enabled and
 * submitState otherwise. Code 3 and every other code write submitState unconditionally. Codes 0–2
 * return null and the rest return Unit.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.ui.component.ViewState

class InfinityGridGridLambda (
    val viewModel: WithdrawCryptoViewModel,
    val type: Int
): () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            
            0 -> {
                // Only pageStateValue changes; branch 4 of FilterChangeLambda later sets this same
                // field to Failed.
                this@InfinityGridGridLambda.viewModel.updateModel(this@InfinityGridGridLambda.viewModel.getCurrentModel().copy(pageStateValue=ViewState.Loading))
                null
            }
            
            1 -> {
                // isTwoFaEnabled is read on each call; with 2FA on only mainButtonState goes to
                // Loading and submitState is left untouched.
                if (this@InfinityGridGridLambda.viewModel.isTwoFaEnabled()) {
                    this@InfinityGridGridLambda.viewModel.updateModel(this@InfinityGridGridLambda.viewModel.getCurrentModel().copy(mainButtonState=ViewState.Loading))
                } else {
                    this@InfinityGridGridLambda.viewModel.updateModel(this@InfinityGridGridLambda.viewModel.getCurrentModel().copy(submitState=ViewState.Loading))
                }
                null
            }
            
            2 -> {
                // Mirrors branch 1 with Content, so the same field that branch 1 set to Loading is
                // reset.
                if (this@InfinityGridGridLambda.viewModel.isTwoFaEnabled()) {
                    this@InfinityGridGridLambda.viewModel.updateModel(this@InfinityGridGridLambda.viewModel.getCurrentModel().copy(mainButtonState=ViewState.Content))
                } else {
                    this@InfinityGridGridLambda.viewModel.updateModel(this@InfinityGridGridLambda.viewModel.getCurrentModel().copy(submitState=ViewState.Content))
                }
                null
            }
            
            3 -> {
                // Unlike branch 1, this ignores 2FA and always targets submitState.
                this@InfinityGridGridLambda.viewModel.updateModel(this@InfinityGridGridLambda.viewModel.getCurrentModel().copy(submitState=ViewState.Loading))
                Unit
            }
            
            else -> {
                // Any type other than 0–3 lands here and returns submitState to Content, undoing
                // branch 3.
                this@InfinityGridGridLambda.viewModel.updateModel(this@InfinityGridGridLambda.viewModel.getCurrentModel().copy(submitState=ViewState.Content))
                Unit
            }
            
        }
    }
}
