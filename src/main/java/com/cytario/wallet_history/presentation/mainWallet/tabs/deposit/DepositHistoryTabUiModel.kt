/*
 * Holds the deposit history tab's state: the selected coin symbol, date range and transaction type
 * filters, plus paging state over TransactionOverallDetails items.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

data class DepositHistoryTabUiModel(
    val selectedCoinSymbol: String?,
    val selectedDate: SelectedRange,
    val selectedOrderStatus:DepositTransactionType,
    val pagingState: PagingState<TransactionOverallDetails>,
) : UiModel
