/*
 * Holds the immutable transfer history screen state: an optional date range, the paged
 * transactions and the active transfer-type filter.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType

/**
 * As with any data class, equality compares exactly these three fields; the empty body adds
 * nothing.
 */
data class TransferHistoryUiModel(
    val range: SelectedRange?,
    val pagingState: PagingState<TransactionOverallDetails>,
    val filter: TransferType,
) : UiModel
{

}
