/*
 * Lists the inputs the investment wallet screen sends to InvestmentWalletViewModel, whose
 * handleAction branches on each one. The objects carry no data, while the two data classes carry
 * the investment id or asset base that their branches need.
 */
package com.cytario.multi_wallet.presentation.tabs.investment

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase

sealed class InvestmentWalletUiAction : UiAction {
    data object Back : InvestmentWalletUiAction()

    data object LoadInvestments : InvestmentWalletUiAction()
    data object OnRefresh : InvestmentWalletUiAction()
    data object GetHistory : InvestmentWalletUiAction()

    data object NavigateToInvestmentHistory : InvestmentWalletUiAction()
    /**
     * The id is passed unchanged into the InvestmentHistoryDetails route.
     */
    data class NavigateToInvestmentDetails(
        val investmentId: Int,
    ) : InvestmentWalletUiAction()

    data object NavigateToInvestmentCoins : InvestmentWalletUiAction()
    data object NavigateToInvestmentTransactions : InvestmentWalletUiAction()

    data object ChangeCurrency : InvestmentWalletUiAction()

    data object ToggleBalanceVisibility : InvestmentWalletUiAction()

    data class OnChangeAssetBase(
        val assetBase: AssetBase,
    ) : InvestmentWalletUiAction()
}
