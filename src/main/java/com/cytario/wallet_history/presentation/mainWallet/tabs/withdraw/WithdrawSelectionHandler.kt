/*
 * Routes a value picked in a bottom sheet to the matching apply step, running it in a new
 * coroutine of the given scope so the sheet and view model update without the caller waiting.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 handles a picked coin, any other value a picked date range
internal class WithdrawSelectionHandler(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val viewModel: WithdrawHistoryTabViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // p1 must be a Coin here and a SelectedRange or null otherwise; any other type throws
            // on the cast.
            0 -> scope.launch { sheetState.applyCoinSelection(viewModel, p1 as Coin) }
            else -> scope.launch { sheetState.applyRangeSelection(viewModel, p1 as SelectedRange?) }
        }
    }

}
