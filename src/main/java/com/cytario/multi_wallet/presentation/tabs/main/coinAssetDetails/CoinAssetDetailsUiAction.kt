/*
 * Defines a closed set of action values, all of which are UiAction instances, so a `when` over
 * CoinAssetDetailsUiAction can be exhaustive without an else branch. The data objects carry no
 * payload, while the data classes carry a symbol, id, type or network.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.HistoryType
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.TradeType

sealed interface CoinAssetDetailsUiAction : UiAction {
    data object GetAssetDetails : CoinAssetDetailsUiAction
    data object DismissAuthWarningDialog : CoinAssetDetailsUiAction
    data object NavigateToNetworkChooserSheet : CoinAssetDetailsUiAction
    data object GetIRTTradeStatus : CoinAssetDetailsUiAction
    data object OnDepositClicked : CoinAssetDetailsUiAction
    data object OnWithdrawClicked : CoinAssetDetailsUiAction
    data object OnToggleAssetViewer : CoinAssetDetailsUiAction
    data object OnNavigateToEditInfo : CoinAssetDetailsUiAction
    data object OnBackClicked : CoinAssetDetailsUiAction
    /**
     * Equality is by id, so two clicks on the same entry give equal values.
     */
    data class OnHistoryDetailsClick(val id: String) : CoinAssetDetailsUiAction
    data class OnHistoryTypeClicked(val type: HistoryType) : CoinAssetDetailsUiAction
    data class OnTradeTypeClicked(val type: TradeType) : CoinAssetDetailsUiAction
    /**
     * The networks value may be null, but the chosen network is required.
     */
    data class OnNetworkClicked(val networks: Networks?, val network: Network) :
        CoinAssetDetailsUiAction

    /**
     * Two actions with the same symbol are equal and share a hashCode.
     */
    data class GetCoinTradeStatus(val symbol: String) : CoinAssetDetailsUiAction
    data object OnNavigateToAuthorization : CoinAssetDetailsUiAction
    data class GetProTradeStatus(val symbol: String) : CoinAssetDetailsUiAction

    data class GetCoinDetail(val symbol: String) : CoinAssetDetailsUiAction
}
