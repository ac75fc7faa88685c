/*
 * Actions the OTC history screen sends to its view model: load the next page, clear the date
 * filter, pick a date range, or open a detail, which is ignored.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction

sealed interface OTCHistoryUiAction: UiAction{
    data object GetHistories : OTCHistoryUiAction
    data object OnCancelDateFilter : OTCHistoryUiAction


    data class OnHistoryDetailClicked(val id: String?) : OTCHistoryUiAction
    data class OnSelectedRange(val range: SelectedRange?) : OTCHistoryUiAction
}
