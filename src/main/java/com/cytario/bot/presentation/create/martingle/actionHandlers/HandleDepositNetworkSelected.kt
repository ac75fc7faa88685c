/*
 * Handles the choice of a deposit network: it stores the networks list and the chosen network as
 * the deposit argument, then navigates to the crypto deposit screen.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState

fun CreateMartingaleViewModel.handleDepositNetworkSelected(
    action: CreateMartingaleUiAction.DepositNetworkSelected,
    depositWithdrawUtil: DepositWithdrawUtil
) {
    // Runs only while a form model exists; otherwise the selection is ignored.
    currentState().uiModel?.let {
        // Without a networks list an empty Networks is passed; the selected network is forwarded
        // as given.
        val cryptoWithdrawDepositArg =
            CryptoWithdrawDepositArg(action.networks ?: Networks(), action.network)
        // The argument is stored in depositWithdrawUtil before the navigation state is set.
        depositWithdrawUtil.setCryptoWithdrawDepositArg(cryptoWithdrawDepositArg)
        setState(LooseState.Navigation(NavRoutes.Wallet.DepositCryptoRoute))
    }
}
