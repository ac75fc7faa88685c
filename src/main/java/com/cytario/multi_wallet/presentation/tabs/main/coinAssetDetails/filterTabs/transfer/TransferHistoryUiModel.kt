package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.BaseFilterTabDoubleFilter
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.TransferTypeFilter

/**
 * State for the transfer history tab; a null selectedRange means no date filter is applied.
 */
data class TransferHistoryUiModel(
    val selectedRange: SelectedRange?,
    override val pagingState: PagingState,
    override val filter: TransferTypeFilter,
) : UiModel, BaseFilterTabDoubleFilter<TransferTypeFilter>
{

}
