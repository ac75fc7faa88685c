/*
 * Chooses what happens when the withdraw dialog is requested, based on the selected address status
 * and whether the user still has to authenticate.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.services.lite.addressBook.domain.entity.AddressStatus
import com.cytario.wallet.core.viewModelExtension.loadTwoFaSettings

// Regular or missing addresses load the two-factor settings first when no auth is required.
internal class ShowWithdrawDialogLambda(private val viewModel: WithdrawCryptoViewModel, private val visible: Boolean) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        val addressBook = viewModel.getCurrentModel().selectedAddress

        // Example: a Whitelist address, or any address while auth is required, skips the settings
        // load and goes straight to input validation.
        if ((addressBook == null || addressBook.addressStatus is AddressStatus.Regular) && !viewModel.userUtil.isAuthRequired()) {
            // Dialog visibility changes only in onSuccess; the Google on and off callbacks update
            // the two-factor state.
            viewModel.loadTwoFaSettings(
                viewModel.twoFaSettingsRepository,
                onGoogleOff = viewModel::updateGoogleTwoFaEnabledWhenOff,
                onGoogleOn = viewModel::updateGoogleTwoFaEnabledWhenOn,
                onSuccess = { viewModel.switchDialogVisibility(visible)
                })
        } else {
            // Here visible is passed as isForceMemo, and the permitted-address check comes from
            // whitelistUtil, not from the model.
            viewModel.validateInputs(
                hasAnyPermittedAddress = viewModel.whitelistUtil.hasWhitelistAddresses(),
                isForceMemo = visible
            )
        }
    }
}
