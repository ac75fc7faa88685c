/*
 * Holds the deposit history screen state: an optional date range, paged transaction results and
 * the current transaction-type filter.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositTransactionType

/**
 * hasFilter is stored rather than computed from filter or selectedRange, so it changes only when a
 * copy sets it.
 */
data class DepositHistoryUiModel(
    val selectedRange: SelectedRange?,
    val pagingState: PagingState<TransactionOverallDetails>,
    val filter: DepositTransactionType,
    val hasFilter: Boolean
) : UiModel
