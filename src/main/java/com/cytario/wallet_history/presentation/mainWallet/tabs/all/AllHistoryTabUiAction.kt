/*
 * Lists every user action the all-history tab can emit as a UiAction; because the interface is
 * sealed, a when over it can cover each case without an else branch.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction

sealed interface AllHistoryTabUiAction : UiAction {
    data object OnDeclineFilters : AllHistoryTabUiAction
    /**
     * Coin is nullable, so this action can carry either a coin or none.
     */
    data class OnSelectedCoin(val coin: Coin?) : AllHistoryTabUiAction
    data class OnDateSelected(val date: SelectedRange?) : AllHistoryTabUiAction
    data object GetOrders : AllHistoryTabUiAction
    data class OnOrderHistoryClicked(val order: String) : AllHistoryTabUiAction
    data object OnRefresh : AllHistoryTabUiAction
    data object OnDeclineAllFilters : AllHistoryTabUiAction

}
