/*
 * Defines the actions a withdraw history screen sends: refresh, fetching histories, choosing
 * filters or a date range, clearing them, and opening a history entry. Object actions carry no
 * data, and the data classes carry the chosen values.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType

internal sealed interface WithdrawHistoryUiAction : UiAction {

    data object OnRefresh : WithdrawHistoryUiAction

    data object GetHistories : WithdrawHistoryUiAction


    /**
     * Both filters travel together, so changing one must restate the other.
     */
    data class OnSelectedFilters(
        val transactionType: WithdrawTransactionType,
        val status: WithdrawStatus
    ) : WithdrawHistoryUiAction


    data class OnSelectedRange(
        val range: SelectedRange?
    ) : WithdrawHistoryUiAction

    data object OnCancelAllFilters : WithdrawHistoryUiAction
    data object OnCancelFilters : WithdrawHistoryUiAction
    data object OnCancelDateFilter : WithdrawHistoryUiAction

    /**
     * The id is nullable, so a click may carry no id.
     */
    data class OnHistoryDetailClicked(
        val id: String?
    ) : WithdrawHistoryUiAction

}
