package com.cytario.security.presentation.pages.verify_google_two_fa

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.util.common.ext.orPlaceholder

/**
 * On a successful withdrawal, closes this screen and opens the result page built from the shared
 * withdraw request.
 */
class VerifyGoogleTwoFaWithdrawAction(
    private val vm: VerifyGoogleTwoFaVM
) {
    suspend fun run() {
        vm.onStickyM(
            vm.getCurrentModel().copy(
                passwordFieldViewState = ViewState.Content
            )
        )
        vm.onLoose(LooseState.PopUp(withRefresh = false))

        // This request still holds the values set by submitWithdraw, so the result page shows what
        // was sent.
        val depositWithdrawUtil = vm.depositWithdraw
        // The address argument receives the request's value field; any missing field shows as "-".
        vm.onLoose(
            LooseState.Navigation(
                destination = NavRoutes.Wallet.WithdrawCryptoResultRoute(
                    name = depositWithdrawUtil.withdrawRequest.symbol.orPlaceholder("-"),
                    address = depositWithdrawUtil.withdrawRequest.value.orPlaceholder("-"),
                    network = depositWithdrawUtil.withdrawRequest.networkLayer.orPlaceholder("-"),
                )
            )
        )
    }

}
