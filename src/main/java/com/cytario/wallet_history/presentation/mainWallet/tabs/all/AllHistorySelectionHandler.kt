/*
 * Hands a picker's selection to a top-level handler function, together with the bottom sheet state
 * and the view model, inside a coroutine launched on the given scope. The item is cast before the
 * launch. A wrong item type therefore throws in the caller instead of inside the coroutine.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 handles a picked coin, any other kind a picked date range
class AllHistorySelectionHandler(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val viewModel: AllHistoryTabViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val coin = item as Coin
                scope.launch { allHistoryTabCoinSelected(sheetState, viewModel, coin) }
            }
            else -> {
                // The nullable cast lets a null range through to the handler.
                val range = item as SelectedRange?
                scope.launch { allHistoryTabRangeSelected(sheetState, viewModel, range) }
            }
        }
    }
}
