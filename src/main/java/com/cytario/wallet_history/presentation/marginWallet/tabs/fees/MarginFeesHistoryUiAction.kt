/*
 * Actions for the margin fees history tab: load the commission list, choose a coin, fee status or
 * date range filter, clear every filter with OnAllDeclineFilters, or open one commission's
 * details. The coin and date actions accept null values, while a status must always be given.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus

sealed interface MarginFeesHistoryUiAction : UiAction {
    data object GetFeesHistory : MarginFeesHistoryUiAction
    data class OnSelectedCoin(val marketListItem: MarketListItem?) : MarginFeesHistoryUiAction
    data class OnSelectedStatus(val positionStatus: MarginFeeStatus) : MarginFeesHistoryUiAction
    data object OnAllDeclineFilters : MarginFeesHistoryUiAction
    data class OnDateSelected(val selectedRange: SelectedRange?) : MarginFeesHistoryUiAction

    data class OnShowCommissionDetails(val commissionTransaction: CommissionTransaction) : MarginFeesHistoryUiAction
}
