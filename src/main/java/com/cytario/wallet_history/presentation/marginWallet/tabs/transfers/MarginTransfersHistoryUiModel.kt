/*
 * Holds one immutable snapshot of the transfers history screen: the coin, date range and filter
 * selections, the paged transfer list, and the detail sheet's BottomSheetValue together with the
 * transaction chosen for it. Being a data class, a new state is made with copy() rather than by
 * changing fields.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType
import com.dokar.sheets.BottomSheetValue

data class MarginTransfersHistoryUiModel(
    val selectedCoin: Coin?,
    val selectedDate: SelectedRange,
    val selectedTransfersFilterType: TransfersHistoryFilterType,
    val transferPagingState: PagingState<TransferTransaction>,
    val selectedTransferToShowDetail: TransferTransaction?,
    val transferDetailsSheetState: BottomSheetValue,
): UiModel
