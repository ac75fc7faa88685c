/*
 * Declares the closed set of actions the transfers history screen can emit, as a sealed interface
 * extending UiAction, so a when over it can be checked for exhaustiveness. Cases without a payload
 * are data objects. Cases carrying a coin, date range, filter type, transaction or network choice
 * are data classes, whose generated equals makes actions with the same values compare equal.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers

import com.cytario.core.domain.model.Coin
import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType

sealed interface MarginTransfersHistoryUiAction:UiAction {
    data object GetTransferHistory: MarginTransfersHistoryUiAction
    data class OnSelectedCoin(val coin: Coin?) : MarginTransfersHistoryUiAction
    /**
     * The range is nullable here, while MarginTransfersHistoryUiModel holds a non-null
     * SelectedRange.
     */
    data class OnDateSelected(val selectedRange: SelectedRange?) : MarginTransfersHistoryUiAction
    data class OnSelectedFilterType(val filterType: TransfersHistoryFilterType) : MarginTransfersHistoryUiAction
    data class ShowTransferTransactionDetailSheet(val transferTransaction: TransferTransaction):
        MarginTransfersHistoryUiAction

    data object OnAllDeclineFilters : MarginTransfersHistoryUiAction
    data object OnDeclineFilters : MarginTransfersHistoryUiAction
    data object Refresh : MarginTransfersHistoryUiAction
    data object DismissTransferTransactionDetailSheet: MarginTransfersHistoryUiAction
    data class NavigateToNetworkChooser(
        val symbol: String,
        val faName: String,
        val appIcon: String?
    ) : MarginTransfersHistoryUiAction

    data object OnDepositIRTClicked: MarginTransfersHistoryUiAction

    /**
     * Only the chosen network is required; the enclosing Networks may be null.
     */
    data class OnNetworkSelected(val networks: Networks?, val network: Network): MarginTransfersHistoryUiAction
}
