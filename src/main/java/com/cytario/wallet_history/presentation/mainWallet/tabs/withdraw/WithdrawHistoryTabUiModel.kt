/*
 * Holds the withdraw history tab's screen state: the chosen coin, date range, type and status
 * filters, plus the paging state of loaded transactions.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

data class WithdrawHistoryTabUiModel(
    val selectedCoinSymbol: String?,
    val selectedDate: SelectedRange,
    val selectedOrderType: WithdrawTransactionType,
    val selectedOrderStatus: WithdrawStatus,
    val pagingState: PagingState<TransactionOverallDetails>,
) : UiModel {

    /**
     * This is true when the type or the status is anything but its All value. Coin and date
     * choices never affect it, so a model with only a date range set still reports false.
     */
    val hasActiveFilters
        get() = selectedOrderType !== WithdrawTransactionType.All || selectedOrderStatus !== WithdrawStatus.All
}
