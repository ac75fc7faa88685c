/*
 * Opens the crypto withdraw result page once a withdraw request succeeds: returns the password
 * field to content, pops this screen, then navigates with the coin, amount and network taken from
 * the shared withdraw request.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.util.common.ext.orPlaceholder

class VerifyGoogleTwoFaWithdrawAction(
    private val vm: VerifyGoogleTwoFaVM
) {
    suspend fun run() {
        vm.updateModel(
            vm.getCurrentModel().copy(
                passwordFieldViewState = ViewState.Content
            )
        )
        vm.sendLooseState(LooseState.PopUp(false))

        // This is the same request object that submitWithdraw filled with the password and code,
        // so its fields still describe the withdraw that was just sent.
        val depositWithdrawUtil = vm.depositWithdraw
        // The coin, the amount and the network; any missing field shows as "-".
        vm.sendLooseState(
            LooseState.Navigation(
                route = NavRoutes.Wallet.WithdrawCryptoResultRoute(
                    symbol = depositWithdrawUtil.withdrawRequest.symbol.orPlaceholder("-"),
                    amount = depositWithdrawUtil.withdrawRequest.value.orPlaceholder("-"),
                    chain = depositWithdrawUtil.withdrawRequest.networkLayer.orPlaceholder("-"),
                )
            )
        )
    }

}
