/*
 * Defines the closed set of events the margin wallet screen can send, each one a UiAction. Because
 * the interface is sealed, a when over MarginWalletUiAction can be exhaustive, so a new case must
 * be handled wherever such a when appears.
 */
package com.cytario.multi_wallet.presentation.tabs.margin

import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.multi_wallet.presentation.tabs.margin.component.MarginWalletTab
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetails
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition

sealed interface MarginWalletUiAction : UiAction {
    /**
     * Payload-free actions are data objects: each is a single instance with a readable toString
     * and equality.
     */
    data object OnBackInvoked : MarginWalletUiAction
    data object GetAssetsList : MarginWalletUiAction
    data object GetTotalAssets : MarginWalletUiAction
    data object GetActiveLoanStatistics : MarginWalletUiAction
    data object GetMarginPositions : MarginWalletUiAction
    data object OnRefresh : MarginWalletUiAction
    data object OnHistoryClicked : MarginWalletUiAction
    data object OnToggleShowAssets : MarginWalletUiAction
    data object OnDepositIRTClicked : MarginWalletUiAction
    /**
     * Actions with data are data classes, so two actions holding equal values compare equal.
     */
    data class OnTabSelected(val tab: MarginWalletTab) : MarginWalletUiAction
    data class OnSelectedAssetBase(val base: AssetBase) : MarginWalletUiAction
    data class OnTransferAssetClicked(val asset: MarginAssetDetails) : MarginWalletUiAction
    data class OnTradeAssetClicked(val asset: MarginAssetDetails) : MarginWalletUiAction
    data class OnUpdateTPSLPositionClicked(val position: MarginPosition) : MarginWalletUiAction
    data class OnClosePositionClicked(val position: MarginPosition) : MarginWalletUiAction
    data class OnSharePositionClicked(val position: MarginPosition) : MarginWalletUiAction
    data object OnDismissClosePositionDialog : MarginWalletUiAction
    /**
     * Carries no position, unlike OnClosePositionClicked, so the position to close is not read
     * from this action.
     */
    data object OnConfirmClosePositionClicked : MarginWalletUiAction
    /**
     * The networks list may be null, but a chosen network is always required.
     */
    data class OnSelectedNetwork(val networks: Networks?, val network: Network) :
        MarginWalletUiAction

    /**
     * Only appIcon may be null; symbol and faName must be given.
     */
    data class NavigateToNetworkChooser(val symbol: String, val faName: String, val appIcon: String?) :
        MarginWalletUiAction
}
