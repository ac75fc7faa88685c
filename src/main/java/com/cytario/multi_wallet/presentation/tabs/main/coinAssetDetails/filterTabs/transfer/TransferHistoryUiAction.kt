/*
 * Lists every event the transfer history screen can send: reloading, clearing or setting the date
 * and transfer-type filters, and opening one transaction by id.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType

sealed interface TransferHistoryUiAction : UiAction {

    data object GetHistories : TransferHistoryUiAction
    data object OnCancelTransferTypeFilter : TransferHistoryUiAction
    data object OnCancelAllFilters : TransferHistoryUiAction
    data object OnCancelDateFilter : TransferHistoryUiAction
    /**
     * The range is nullable, so a null selection can be dispatched through this action.
     */
    data class OnSelectedRange(val range: SelectedRange?) : TransferHistoryUiAction
    data class OnSelectedTransferTypeFilter(val type: TransferType) : TransferHistoryUiAction
    data class OnHistoryDetailClicked(val id: String) : TransferHistoryUiAction

}
