package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.BaseFilterTabTripleFilter

/**
 * Screen state for withdraw history: the two list filters, an optional date range and paging
 * progress.
 */
internal data class WithdrawHistoryUiModel(
    override val filter1: WithdrawTransactionType,
    override val filter2: WithdrawStatus,
    val selectedRange: SelectedRange?,
    val pagingState: PagingState
): UiModel, BaseFilterTabTripleFilter<WithdrawTransactionType, WithdrawStatus> {
    /**
     * Only the two list filters count; a selected date range does not make this true, since it is
     * tracked apart in selectedRange.
     */
    override fun hasActiveFilters(): Boolean {
        return this.filter1 != WithdrawTransactionType.All
                || this.filter2 != WithdrawStatus.All
    }
}
