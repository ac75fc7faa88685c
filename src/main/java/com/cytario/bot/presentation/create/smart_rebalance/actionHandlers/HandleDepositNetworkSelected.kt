/*
 * Stores the networks and the chosen network from the action in the deposit/withdraw helper, then
 * navigates to the crypto deposit screen. The order matters because the route itself takes no
 * parameters.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState

internal fun CreateSmartReBalanceViewModel.handleDepositNetworkSelected(
    action: CreateSmartReBalanceUiAction.DepositNetworkSelected,
    depositWithdrawUtil: DepositWithdrawUtil,
) {
    action.run {
        // A missing network list is replaced by a default Networks(); otherwise a copy of the
        // action's list is stored.
        depositWithdrawUtil.setCryptoWithdrawDepositArg(CryptoWithdrawDepositArg(allNetworks?.copy() ?: Networks(), selectedNetwork))
        emitLooseState(LooseState.Navigation(NavRoutes.Wallet.DepositCryptoRoute))
    }
}
