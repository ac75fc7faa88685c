/*
 * Lists the user actions the deposit history tab can emit as UiAction values. The data classes
 * carry their arguments, while the data objects carry none.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction

sealed interface DepositHistoryTabUiAction : UiAction {
    data class OnOrderHistoryClicked(val order: Any) : DepositHistoryTabUiAction
    data class OnDateSelected(val date: SelectedRange?) : DepositHistoryTabUiAction
    data object OnRefresh : DepositHistoryTabUiAction
    data object GetOrders : DepositHistoryTabUiAction
    data object OnDeclineFilters : DepositHistoryTabUiAction
    data object OnDeclineAllFilters : DepositHistoryTabUiAction
    data class OnSelectedOrderStatus(val type: DepositTransactionType) : DepositHistoryTabUiAction
    /**
     * The coin is nullable, so a selection event may carry no coin at all.
     */
    data class OnSelectedCoin(val coin: Coin?) : DepositHistoryTabUiAction
}
