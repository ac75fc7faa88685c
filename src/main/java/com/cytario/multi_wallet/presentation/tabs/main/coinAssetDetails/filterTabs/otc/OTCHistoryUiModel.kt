/*
 * Screen state for the OTC history list: the chosen date range, if any, and the pages of
 * transactions loaded so far with their loading, empty and error flags.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

data class OTCHistoryUiModel(
    val selectedRange: SelectedRange?,
    val pagingState: PagingState<TransactionOverallDetails>
) : UiModel
