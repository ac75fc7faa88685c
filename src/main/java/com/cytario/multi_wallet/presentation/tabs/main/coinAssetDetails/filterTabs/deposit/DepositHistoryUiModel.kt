package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.BaseFilterTabDoubleFilter

/**
 * Both the date range and the transaction type act as filters; a null selectedRange means no date
 * filter is applied.
 */
data class DepositHistoryUiModel(
    val selectedRange: SelectedRange?,
    val pagingState: PagingState,
    override val filter: TransactionType,
    override val hasFilter: Boolean
) : UiModel, BaseFilterTabDoubleFilter<TransactionType>
