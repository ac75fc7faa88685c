/*
 * Defines the closed set of actions the main wallet tab can emit as UiAction values. Data classes
 * carry one value from the screen, such as a chart type, search text, asset base or asset symbol.
 * Data objects carry nothing and stand for a click, toggle, refresh or load request.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase

/**
 * Sealed, so a `when` over these actions can list every subtype without an else branch, and each
 * new subtype must be handled there.
 */
sealed interface MainWalletUiAction : UiAction {
    data class OnChangeChartTypeClicked(
        val type: ChartType,
    ) : MainWalletUiAction

    /**
     * Holds the query text exactly as entered, with no trimming or checks here, so it may be
     * empty.
     */
    data class OnEnteredAssetsListQuery(
        val query: String,
    ) : MainWalletUiAction

    data class OnSelectedAssetBase(
        val base: AssetBase,
    ) : MainWalletUiAction

    /**
     * The symbol string is passed through unchecked.
     */
    data class OnNavigateToAssetDetailsScreen(
        val symbol: String,
    ) : MainWalletUiAction

    /**
     * Each data object is a single shared instance, so equal instances are identical and toString
     * gives the object's name.
     */
    data object OnRefresh : MainWalletUiAction
    data object GetTotalAssets : MainWalletUiAction
    data object GetUserScoreAssets : MainWalletUiAction
    data object GetAssetsList : MainWalletUiAction
    data object GetSmallBalanceList : MainWalletUiAction
    data object NavigateToClubGifts : MainWalletUiAction

    data object OnBackInvoked : MainWalletUiAction
    data object OnDepositCryptoClicked : MainWalletUiAction
    data object OnDepositIRTClicked : MainWalletUiAction
    data object OnWithdrawCryptoClicked : MainWalletUiAction
    data object OnWithdrawIRTClicked : MainWalletUiAction
    data object OnNavigateToPortfo : MainWalletUiAction
    data object OnNavigateToAuthorization : MainWalletUiAction
    data object OnNavigateToEditInfo : MainWalletUiAction
    data object OnHistoryClicked : MainWalletUiAction
    data object OnBuyOTCClicked : MainWalletUiAction
    data object OnWithdrawClicked : MainWalletUiAction
    data object OnToggleShowAssets : MainWalletUiAction
    data object OnToggleShowOnlyMyAssets : MainWalletUiAction
    data object OnConvertSmartBalancesClicked : MainWalletUiAction
    data object DismissAuthWarningDialog : MainWalletUiAction

}
