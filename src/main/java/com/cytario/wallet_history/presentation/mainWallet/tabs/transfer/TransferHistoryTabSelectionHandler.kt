/*
 * Applies a value picked in the filter sheet: it casts the value according to kind, then launches
 * onCoinSelected, onTypeSelected or onRangeSelected in the given scope. Each of these receives the
 * sheet state and view model.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind picks the filter the selected value applies to: 0 coin, 1 transfer type, otherwise date range.
internal class TransferHistoryTabSelectionHandler(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val viewModel: TransferHistoryTabViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 use non-null casts, so a null or mistyped value throws here. Only
                // the range branch accepts null.
                val coin = value as Coin
                // The work runs in the supplied scope and is bound to that scope's lifetime.
                scope.launch { onCoinSelected(sheetState, viewModel, coin) }
            }
            1 -> {
                val type = value as TransferType
                scope.launch { onTypeSelected(sheetState, viewModel, type) }
            }
            else -> {
                val range = value as SelectedRange?
                scope.launch { onRangeSelected(sheetState, viewModel, range) }
            }
        }
    }
}
