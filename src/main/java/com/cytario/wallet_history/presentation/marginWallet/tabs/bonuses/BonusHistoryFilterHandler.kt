/*
 * Applies a selection made in one of the filter sheets, with `mode` choosing the filter: 0 for
 * status, 1 for date range (which may be null), anything else for coin. `invoke` only launches a
 * coroutine in `scope` and returns at once. Inside that coroutine the sheet is hidden first, and
 * the matching change action reaches the view model only after `hide()` returns.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1

/**
 * Hides the filter sheet and applies the chosen status, range or coin.
 */
class BonusHistoryFilterHandler(
    val scope: CoroutineScope,
    val sheetState: BottomSheetState,
    val viewModel: MarginBonusHistoryViewModel,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // `p1` must match the type that the mode expects, or the cast throws before
                // anything is launched.
                val status = p1 as BonusHistoryFilterType
                scope.launch { filterByStatus(sheetState, viewModel, status) }
            }
            1 -> {
                val range = p1 as SelectedRange?
                scope.launch { filterByRange(sheetState, viewModel, range) }
            }
            else -> {
                val coin = p1 as Coin
                scope.launch { filterByCoin(sheetState, viewModel, coin) }
            }
        }
    }
}

internal suspend fun filterByStatus(statusSheet: BottomSheetState, viewModel: MarginBonusHistoryViewModel, status: BonusHistoryFilterType) {
    // `hide()` suspends, so the filter change is processed only once the hide call has finished.
    statusSheet.hide()
    viewModel.process(Action3.ChangeFilterType(status))
}

internal suspend fun filterByRange(rangeSheet: BottomSheetState, viewModel: MarginBonusHistoryViewModel, range: SelectedRange?) {
    rangeSheet.hide()
    viewModel.process(Action3.ChangeDate(range))
}

internal suspend fun filterByCoin(coinSheet: BottomSheetState, viewModel: MarginBonusHistoryViewModel, coin: Coin) {
    coinSheet.hide()
    viewModel.process(Action3.ChangeCoin(coin))
}
