package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotStatus

/**
 * Spot history screen state: the status filter, and
 * selectedRange is the second filter, which is null when no date is chosen.
 */
data class SpotHistoryUiModel(
    val selectedRange: SelectedRange?,
    val pagingState: PagingState<TransactionOverallDetails>,
    val filter: SpotStatus
) : UiModel
