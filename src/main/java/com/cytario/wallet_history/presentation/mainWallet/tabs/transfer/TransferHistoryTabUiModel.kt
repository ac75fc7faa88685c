/*
 * Holds the tab's immutable screen state: the active coin, date and transfer-type filters, plus
 * the paged list of transaction details.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

/**
 * Only the coin symbol is nullable here; the date range is always present.
 */
data class TransferHistoryTabUiModel (
    val selectedCoinSymbol: String?,
    val selectedDate: SelectedRange,
    val selectedTransferType: TransferType,
    val pagingState: PagingState<TransactionOverallDetails>,
): UiModel
