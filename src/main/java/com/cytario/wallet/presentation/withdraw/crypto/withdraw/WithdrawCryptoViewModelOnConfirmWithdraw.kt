/*
 * Both paths work from the shared withdrawRequest on depositWithdrawUtil, but only the whitelist
 * path changes it.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.domain.model.VerificationFor
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.addressBook.domain.entity.AddressStatus

// Whitelisted addresses are withdrawn directly; any other address goes through two-factor verification.
internal class WithdrawCryptoViewModelOnConfirmWithdraw(private val viewModel: WithdrawCryptoViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val util = viewModel.depositWithdrawUtil
        val selected = viewModel.getCurrentModel().selectedAddress

        if (selected?.addressStatus is AddressStatus.Whitelist) {
            // copy replaces the request and changes only addressBookId.
            util.withdrawRequest =
                util.withdrawRequest.copy(addressBookId = viewModel.getCurrentModel().selectedAddress?.id)
            // With password-for-all-actions on, the password sheet confirms the withdrawal.
            if (viewModel.isTwoFaEnabled())
                // The withdraw dialog closes and the password sheet opens in the same update, with
                // the password field empty.
                viewModel.updateModel(viewModel.getCurrentModel().copy(showWithdrawDialog = false, showPasswordSheet = true, password = ""))
            else
                viewModel.confirmWithdraw()
        } else {
            // A null selection also ends up here, because a null status is not Whitelist; the
            // request is handed over unchanged before navigating.
            viewModel.userUtil.verificationFor = VerificationFor.Withdraw(request = util.withdrawRequest)
            viewModel.sendLooseState(LooseState.Navigation(NavRoutes.TwoFa.TwoFaRoute))
        }
    }
}
