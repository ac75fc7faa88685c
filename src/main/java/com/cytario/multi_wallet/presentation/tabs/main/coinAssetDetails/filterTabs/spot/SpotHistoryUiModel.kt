package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.BaseFilterTabDoubleFilter

/**
 * Spot history screen state. The status filter comes from BaseFilterTabDoubleFilter, and
 * selectedRange is the second filter, which is null when no date is chosen.
 */
data class SpotHistoryUiModel(
    val selectedRange: SelectedRange?,
    override val pagingState: PagingState,
    override val filter: SpotHistoryStatus
) : UiModel, BaseFilterTabDoubleFilter<SpotHistoryStatus>
