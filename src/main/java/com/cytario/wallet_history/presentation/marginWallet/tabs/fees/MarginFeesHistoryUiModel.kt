/*
 * Holds the margin fees history tab state: the chosen market, fee status and date range, the
 * commission picked for details, and the paged commission list.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus

internal data class MarginFeesHistoryUiModel(
    val selectedMarket: MarketListItem?,
    val selectedFeeStatus: MarginFeeStatus,
    val selectedDate: SelectedRange,
    val selectedCommission: CommissionTransaction?,
    val commissionsPagingState: PagingState<CommissionTransaction>,
) : UiModel {
    /**
     * True for any status except ALL. It is computed once per instance, so each copy() recomputes
     * it from the new status.
     */
    val hasStatusFilter = selectedFeeStatus != MarginFeeStatus.ALL
}
