/*
 * Lists the user actions a deposit history screen sends to its view model: loading histories,
 * opening one entry, and setting or clearing the date-range and transaction-type filters. Actions
 * without data are singleton objects, and the others are data classes compared by value.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositTransactionType

sealed interface DepositHistoryUiAction : UiAction {
    data object GetHistories : DepositHistoryUiAction
    data class OnHistoryDetailClicked(val id: String) : DepositHistoryUiAction
    /**
     * The range is nullable, so a null selection can arrive here as well as through
     * OnCancelDateFilter.
     */
    data class OnSelectedRange(val range: SelectedRange?) : DepositHistoryUiAction
    data class OnSelectedFilter(val transactionType: DepositTransactionType) : DepositHistoryUiAction
    data object OnCancelDateFilter : DepositHistoryUiAction
    data object OnCancelTransactionTypeFilter : DepositHistoryUiAction
    data object OnCancelAllFilters : DepositHistoryUiAction
}
