/*
 * Holds the withdraw history screen state: two selected filters, an optional date range and the
 * paging state of transaction entries.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType

internal data class WithdrawHistoryUiModel(
    val filter1: WithdrawTransactionType,
    val filter2: WithdrawStatus,
    val selectedRange: SelectedRange?,
    val pagingState: PagingState<TransactionOverallDetails>
): UiModel {
    /**
     * Only the two filters count here. With filter1 All, filter2 All and a date range set, the
     * result is still false.
     */
    fun hasActiveFilters(): Boolean {
        return this.filter1 != WithdrawTransactionType.All
                || this.filter2 != WithdrawStatus.All
    }
}
