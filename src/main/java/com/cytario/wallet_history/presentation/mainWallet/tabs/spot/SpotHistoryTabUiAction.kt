/*
 * Declares the actions the spot history tab can send. The interface is sealed, so a `when` over
 * these actions can be exhaustive. The filter actions carry the new status, date range or coin.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction

sealed interface SpotHistoryTabUiAction : UiAction{
    data class OnSelectedStatus(val status: SpotStatus) : SpotHistoryTabUiAction
    data object OnDeclineStatusFilter : SpotHistoryTabUiAction
    data class OnDateSelected(val date : SelectedRange?) : SpotHistoryTabUiAction
    data class OnSelectedCoin(val coin: Coin?) : SpotHistoryTabUiAction
    /**
     * Because the type is Nothing?, null is the only value this action can carry.
     */
    data class OnOrderHistoryClicked(val order : Nothing?) : SpotHistoryTabUiAction
    data object OnDeclineAllFilters : SpotHistoryTabUiAction
    data object OnRefresh : SpotHistoryTabUiAction
    data object GetOrders : SpotHistoryTabUiAction
}
