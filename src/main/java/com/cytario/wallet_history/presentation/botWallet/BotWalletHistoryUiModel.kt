/*
 * State of the bot wallet history screen: the paged bot transactions plus the current date range,
 * coin, transfer type and selected transaction id; only the coin symbol and transaction id are
 * nullable.
 */
package com.cytario.wallet_history.presentation.botWallet

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionOverallDetails
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType

data class BotWalletHistoryUiModel(
    val pagingState: PagingState<BotTransactionOverallDetails>,
    val selectedDate: SelectedRange,
    val selectedCoinSymbol: String?,
    val selectedTransactionId: String?,
    val selectedTransferType: BotTransferType,
) : UiModel
