/*
 * Lists the user events the bonus history view model handles: coin, date range and bonus type
 * filter changes, clearing filters, loading and refreshing pages, opening and closing a
 * transaction's detail sheet, and the deposit click.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses

import com.cytario.core.domain.model.Coin
import com.cytario.core.domain.model.Networks
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType

sealed interface MarginBonusHistoryUiAction : UiAction {

    /**
     * The view model handles this action with an empty branch, so neither network value changes
     * any state.
     */
    data class OnNetworkSelected(
        val networks: Networks? = null,
        val network: Networks? = null
    ) : MarginBonusHistoryUiAction

    data class OnSelectedCoin(val coin: Coin?) : MarginBonusHistoryUiAction
    data class OnDateSelected(val selectedRange: SelectedRange?) : MarginBonusHistoryUiAction
    data class OnSelectedFilterType(val filterType: BonusHistoryFilterType) :
        MarginBonusHistoryUiAction

    data object OnDepositIRTClicked : MarginBonusHistoryUiAction

    /**
     * Resets only the bonus type filter; OnAllDeclineFilters also clears the coin and returns the
     * date range to the last 90 days.
     */
    data object OnDeclineFilters : MarginBonusHistoryUiAction
    data object OnAllDeclineFilters : MarginBonusHistoryUiAction
    data object GetBonusHistory : MarginBonusHistoryUiAction
    data class ShowBonusTransactionDetailSheet(val bonusTransaction: BonusTransaction) :
        MarginBonusHistoryUiAction

    data object DismissBonusTransactionDetailSheet : MarginBonusHistoryUiAction

    data object Refresh : MarginBonusHistoryUiAction
}
