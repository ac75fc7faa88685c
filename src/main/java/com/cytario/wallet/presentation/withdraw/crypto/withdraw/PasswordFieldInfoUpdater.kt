/*
 * Sets a new password field info on the withdraw view model by copying its current model with only
 * that field replaced.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.ui.model.ProFieldInfoType

internal class PasswordFieldInfoUpdater(
    private val viewModel: WithdrawCryptoViewModel
) {

    suspend fun update(fieldInfo: ProFieldInfoType) {
        viewModel.updateModel(
            viewModel.currentModel.copy(
                passwordFieldInfoType = fieldInfo
            )
        )
    }
}
