/*
 * Immutable state for the OTC history tab, holding the active filters and the paged transaction
 * list.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

/**
 * Only the coin filter is nullable. Changing one field means a copy().
 */
data class OTCHistoryTabUiModel(
    val selectedCoinSymbol: String?,
    val selectedDate: SelectedRange,
    val selectedOrderStatus: OTCOrderStatus,
    val pagingState: PagingState<TransactionOverallDetails>
) : UiModel
