/*
 * Turns bottom-sheet picks of a market or a date range into view-model actions and collapses the
 * sheet.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun MarketAndRangeSelectHandler(
    viewModel: TradesHistoryTabViewModel, scope: CoroutineScope, sheetState: BottomSheetState
): (Any?) -> Unit {
    return { any ->
        val item = any as MarketListItem
        viewModel.dispatch(TradesHistoryTabUiAction.OnSelectedMarket(item))
        scope.launch {
            sheetState.collapse()
        }
    }
}

fun RangeSelectHandler(
    scope: CoroutineScope, sheetState: BottomSheetState, viewModel: TradesHistoryTabViewModel
): (SelectedRange?) -> Unit {
    return { range ->
        scope.launch {
            // Unlike the market handler, the range handler dispatches the range, which may be
            // null, only after the collapse returns.
            sheetState.collapse()
            viewModel.dispatch(TradesHistoryTabUiAction.OnSelectedRange(range))
        }
    }
}
