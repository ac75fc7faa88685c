/*
 * Defines the actions the withdraw history tab can send to its view model: refresh, coin, filter
 * and date selection, loading orders, opening an order and clearing filters. Each case is a data
 * object or a data class, so actions with the same arguments compare equal.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction

sealed interface WithdrawHistoryTabUiAction : UiAction {

    data object OnRefresh : WithdrawHistoryTabUiAction

    /**
     * A null coin is allowed here, which leaves room to clear the coin selection.
     */
    data class OnSelectedCoin(val coin: Coin?) : WithdrawHistoryTabUiAction

    /**
     * Type and status arrive together in one action, so a single dispatch applies both filters.
     */
    data class OnSelectedFilters(
        val type: WithdrawTransactionType,
        val status: WithdrawStatus,
    ) : WithdrawHistoryTabUiAction

    data class OnDateSelected(
        val date: SelectedRange?,
    ) : WithdrawHistoryTabUiAction

    data class OnOrderHistoryClicked(
        val order: Any,
    ) : WithdrawHistoryTabUiAction

    data object GetOrders : WithdrawHistoryTabUiAction

    data object OnDeclineFilters : WithdrawHistoryTabUiAction

    data object OnDeclineAllFilters : WithdrawHistoryTabUiAction
}
