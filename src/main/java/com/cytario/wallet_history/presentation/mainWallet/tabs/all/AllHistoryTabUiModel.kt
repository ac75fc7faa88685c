/*
 * Holds the all-history tab's state as an immutable UiModel: an optional coin symbol, a required
 * date range, and paged transaction details.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

/**
 * Since this is a data class, a changed state is built with copy.
 */
data class AllHistoryTabUiModel(
    val selectedCoinSymbol: String?,
    val selectedDate: SelectedRange,
    val pagingState: PagingState<TransactionOverallDetails>,
) : UiModel
