/*
 * Holds the bonus history screen's state: the coin, date range and bonus type filters used to
 * build each request, the paging state that gathers loaded transactions, and the chosen
 * transaction with the open or closed state of its detail sheet.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType
import com.dokar.sheets.BottomSheetValue

data class MarginBonusHistoryUiModel(
    val selectedCoin: Coin?,
    val selectedDate: SelectedRange,
    val selectedBonusFilterType: BonusHistoryFilterType,
    val bonusPagingState: PagingState<BonusTransaction>,
    val selectedBonusToShowDetail: BonusTransaction?,
    val bonusDetailsSheetState: BottomSheetValue,
) : UiModel
