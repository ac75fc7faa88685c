/*
 * Defines the closed set of events the wallet overview screen can raise, as subtypes of the shared
 * UiAction type. Cases without data are data objects, so each is a single instance compared by
 * identity. Cases that carry values are data classes, so two events with equal fields count as
 * equal.
 */
package com.cytario.multi_wallet.presentation.tabs.overview

import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetType
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin

/**
 * Because the interface is sealed, a when expression over it must cover every case or use an else
 * branch, so a new case must also be added to each such when.
 */
sealed interface WalletOverviewUiAction : UiAction {
    data object SetShowcaseState : WalletOverviewUiAction
    data object GetAssetsList : WalletOverviewUiAction
    data object GetUserScoreAssets : WalletOverviewUiAction
    data object GetWalletOverview : WalletOverviewUiAction
    data object GetUserPortfolio : WalletOverviewUiAction
    data object OnDepositIrtClicked : WalletOverviewUiAction
    data object OnToggleShowOnlyMyAssets : WalletOverviewUiAction
    /**
     * The query is passed through as typed, with no trimming, and may be empty.
     */
    data class OnEnteredAssetsListQuery(val query: String) : WalletOverviewUiAction

    data class OnChangeAssetType(val type: AssetType) :
        WalletOverviewUiAction

    data class OnChangeChartTypeClicked(val type: ChartType) :
        WalletOverviewUiAction

    data object OnToggleShowAssets : WalletOverviewUiAction
    data object OnRefresh : WalletOverviewUiAction
    data object OnWithdrawIRTClicked : WalletOverviewUiAction
    data object OnWithdrawCryptoClicked : WalletOverviewUiAction
    data object OnWithdrawClicked : WalletOverviewUiAction
    data class OnSelectedAssetBase(val base: AssetBase) : WalletOverviewUiAction
    data object OnNavigateToPortfo : WalletOverviewUiAction
    /**
     * The asset is nullable, so any handler of this event must accept a click with no asset
     * attached.
     */
    data class OnAssetClicked(val asset: Asset?) : WalletOverviewUiAction
    data object OnDepositCryptoClicked : WalletOverviewUiAction
    data object ShowUserAuthorizationInProcessDialog : WalletOverviewUiAction
    data object DismissAuthWarningDialog : WalletOverviewUiAction
    data object ShowUserUnauthorizedDialog : WalletOverviewUiAction
    data object ShowUserAuthorizationRejectedDialog : WalletOverviewUiAction
    data object ShowUserWithdrawLimitedDialog : WalletOverviewUiAction
    data object OnHistoryClicked : WalletOverviewUiAction
    data object OnNavigateToAuthorization : WalletOverviewUiAction
    data object OnBackInvoked : WalletOverviewUiAction
    data object OnBuyOTCClicked : WalletOverviewUiAction
    data object NavigateToClubGifts : WalletOverviewUiAction
    data object OnNavigateToEditInfo : WalletOverviewUiAction

    /**
     * Both a possibly null coin and a non-null transaction side travel together, so one event type
     * serves either side of a transaction.
     */
    data class NavigateToNetworkChooser(
        val assetCoin: AssetCoin?,
        val transactionSide: TransactionSide
    ) :
        WalletOverviewUiAction

    /**
     * Only the group of networks may be null; the clicked network itself is always present.
     */
    data class OnNetworkClicked(val networks: Networks?, val network: Network) :
        WalletOverviewUiAction
}
