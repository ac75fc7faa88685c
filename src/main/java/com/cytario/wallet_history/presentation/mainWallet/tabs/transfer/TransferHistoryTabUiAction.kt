/*
 * Defines the closed set of events the transfer history tab can send, from filter choices to
 * refresh and paging requests; because the interface is sealed, a handler can match every case
 * exhaustively with when.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction

sealed interface TransferHistoryTabUiAction : UiAction {
    data object OnOrderHistoryClicked: TransferHistoryTabUiAction
    data object OnDeclineStatusFilter: TransferHistoryTabUiAction
    data object OnRefresh: TransferHistoryTabUiAction
    data object OnDeclineAllFilters: TransferHistoryTabUiAction
    /**
     * The range is nullable, so this action can arrive carrying no selected range.
     */
    data class OnDateSelected(val date: SelectedRange?): TransferHistoryTabUiAction
    data class OnSelectedTransferType(val type: TransferType): TransferHistoryTabUiAction
    /**
     * The coin is nullable as well, so a handler must accept a null coin.
     */
    data class OnSelectedCoin(val coin: Coin?): TransferHistoryTabUiAction
    data object GetOrders: TransferHistoryTabUiAction
}
