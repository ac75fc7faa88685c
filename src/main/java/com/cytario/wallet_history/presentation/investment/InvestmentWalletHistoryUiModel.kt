/*
 * Holds the investment wallet history screen's state as one immutable value: the paged
 * transactions, the active date, coin and transfer-type filters, and the chosen transaction.
 */
package com.cytario.wallet_history.presentation.investment

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentTransaction
import com.cytario.wallet_history.presentation.investment.util.InvestmentTransactionType

/**
 * Each sheet has its own Boolean flag, so nothing in this type stops more than one sheet from
 * being marked as shown at once.
 */
data class InvestmentWalletHistoryUiModel(
    val pagingState: PagingState<InvestmentTransaction>,
    val selectedDate: SelectedRange,
    val selectedCoinSymbol: String?,
    val selectedTransactionId: Int?,
    val showFilterSheet: Boolean,
    val showDatePickerSheet: Boolean,
    val showCoinPickerSheet: Boolean,
    val showTransactionDetailSheet: Boolean,
    val selectedTransferType: InvestmentTransactionType,
) : UiModel
