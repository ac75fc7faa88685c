/*
 * Defines the events the spot history screen sends: choosing or clearing a status or date filter,
 * clearing all filters at once, requesting histories, and opening one entry's details.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotStatus

sealed interface SpotHistoryUiAction : UiAction {
    data class OnSelectedStatusFilter(val status: SpotStatus) : SpotHistoryUiAction
    data class OnSelectedRange(val range: SelectedRange?) : SpotHistoryUiAction
    /**
     * id defaults to null, so this action can be sent without an entry id.
     */
    data class OnHistoryDetailClicked(val id: String? = null) : SpotHistoryUiAction
    data object GetHistories : SpotHistoryUiAction
    data object OnCancelAllFilters : SpotHistoryUiAction
    data object OnCancelStatusFilter : SpotHistoryUiAction
    data object OnCancelDateFilter : SpotHistoryUiAction
}
