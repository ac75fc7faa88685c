/*
 * Closed set of actions that the OTC history tab sends upward. They cover changing filters (coin,
 * order status, date range), clearing filters, opening one transaction row, refreshing and loading
 * orders.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

/**
 * Being sealed lets a when over these actions be exhaustive, so adding a case forces every handler
 * to deal with it.
 */
sealed interface OTCHistoryTabUiAction : UiAction {

    /**
     * The coin is nullable, so this action can carry no coin at all.
     */
    data class OnSelectedCoin(val coin: Coin?) : OTCHistoryTabUiAction

    data class OnSelectedOrderStatus(val status: OTCOrderStatus) : OTCHistoryTabUiAction

    data class OnDateSelected(val date: SelectedRange?) : OTCHistoryTabUiAction

    // Mended: OTCOrderData stands nowhere; the list's rows are TransactionOverallDetails.
    data class OnOrderHistoryClicked(val order: TransactionOverallDetails) : OTCHistoryTabUiAction

    /**
     * Parameterless cases are data objects, so each is a single instance and can be matched
     * directly in a when.
     */
    data object OnDeclineFilters : OTCHistoryTabUiAction

    data object OnDeclineAllFilters : OTCHistoryTabUiAction

    data object OnRefresh : OTCHistoryTabUiAction

    data object GetOrders : OTCHistoryTabUiAction

}
