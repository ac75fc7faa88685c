/*
 * Holds the spot history tab's screen state: the selected coin, date and status filters, plus the
 * paged transaction results.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

data class SpotHistoryTabUiModel(
     val selectedCoinSymbol: String?,
     val selectedDate : SelectedRange,
     val selectedOrderStatus : SpotStatus,
     val pagingState: PagingState<TransactionOverallDetails>
) : UiModel
