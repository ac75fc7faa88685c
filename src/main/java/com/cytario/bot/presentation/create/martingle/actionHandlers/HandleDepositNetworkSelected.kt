package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState

/**
 * Stores the deposit argument for the wallet flow before navigating, so the deposit screen can
 * read it.
 */
fun CreateMartingaleViewModel.handleDepositNetworkSelected(
    action: CreateMartingaleUiAction.DepositNetworkSelected,
    depositWithdrawUtil: DepositWithdrawUtil
) {
    getContentUiModel<CreateMartingaleUiModel>()?.let { uiState ->
        val isIrtMarket: Boolean = uiState.marketDetails?.market?.isIrtMarket == true
        val selectedNetworks = action.networks
        // The coin is only attached when a network list was selected
        val network: Networks = if (selectedNetworks != null) {
            // IRT markets pass the whole market details to getCoin, other markets pass only the
            // quote coin.
            getNetworks(
                selectedNetworks,
                if (!isIrtMarket) getCoin(uiState.marketDetails?.market?.quoteCoin)
                else getCoin(uiState.marketDetails)
            )
        } else {
            Networks()
        }
        val cryptoWithdrawDepositArg =
            CryptoWithdrawDepositArg(network, action.network)
        depositWithdrawUtil.setDepositWithdrawArg(cryptoWithdrawDepositArg)
        updateState(LooseState.Navigation(NavRoutes.Wallet.DepositCryptoRoute))
    }
}
