/*
 * Adapts one untyped value callback to three filter changes chosen by kind, each run as a
 * coroutine on scope with the held sheet state and view model.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.wallet_history.presentation.marginWallet.model.TransfersHistoryFilterType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FilterChangeCallback(
    val scope: CoroutineScope,
    val sheetState: BottomSheetState,
    val viewModel: MarginTransfersHistoryViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // kind 0 expects a Coin, 1 a nullable SelectedRange, any other a
        // TransfersHistoryFilterType; a value of another type makes the cast throw before anything
        // launches.
        when (kind) {
            0 -> {
                val c = p1 as Coin
                scope.launch { showCoinTransactions(sheetState, viewModel, c) }
            }

            1 -> {
                val r = p1 as SelectedRange?
                scope.launch { showRangeTransactions(sheetState, viewModel, r) }
            }

            else -> {
                val f = p1 as TransfersHistoryFilterType
                scope.launch { showFilterTransactions(sheetState, viewModel, f) }
            }
        }
    }
}
