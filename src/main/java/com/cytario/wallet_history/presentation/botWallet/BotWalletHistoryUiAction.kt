/*
 * Events of the bot wallet history screen, sealed so a handler can match every case without an
 * else branch. Filter events carry their new selection, while the two clear events carry none.
 */
package com.cytario.wallet_history.presentation.botWallet

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionOverallDetails
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType

sealed interface BotWalletHistoryUiAction : UiAction
{
    data object OnBackClicked : BotWalletHistoryUiAction
    data object OnRefresh : BotWalletHistoryUiAction
    // range is nullable, so a date event can carry no range.
    data class OnDateSelected(val range: SelectedRange?) : BotWalletHistoryUiAction
    data class OnCoinSelected(val symbol: String?) : BotWalletHistoryUiAction
    data class OnTransferTypeClicked(val type: BotTransferType) :
        BotWalletHistoryUiAction

    // Carries the whole transaction details object, not just an id.
    data class OnHistoryDetailsClicked(val transactionDetails: BotTransactionOverallDetails) :
        BotWalletHistoryUiAction

    data object OnDeclineTransferTypeFilter : BotWalletHistoryUiAction
    data object OnDeclineAllFilters : BotWalletHistoryUiAction
    data object GetOrders : BotWalletHistoryUiAction
}
