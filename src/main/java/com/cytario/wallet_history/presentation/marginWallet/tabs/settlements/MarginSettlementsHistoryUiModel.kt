/*
 * Holds the settlements screen state: the optional coin filter, a date range that is always set,
 * and the paging state that carries the loaded transactions.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransaction

data class MarginSettlementsHistoryUiModel(
        val selectedCoin: Coin?,
        val selectedDate: SelectedRange,
        val settlementsHistoryPagingState: PagingState<SettlementTransaction>,
) : UiModel
