package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction

/** What the settlements tab asks of its view model: the next page, a date range or coin (null clears it), or clearing every filter. */
sealed interface MarginSettlementsHistoryUiAction : UiAction {
    data object GetSettlementsHistory : MarginSettlementsHistoryUiAction
    data class OnDateSelected(val selectedDate: SelectedRange?) : MarginSettlementsHistoryUiAction
    data class OnSelectedCoin(val coin: Coin?) : MarginSettlementsHistoryUiAction
    data object OnAllDeclineFilters : MarginSettlementsHistoryUiAction
}
