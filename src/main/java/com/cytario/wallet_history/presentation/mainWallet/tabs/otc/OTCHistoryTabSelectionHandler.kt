/*
 * Turns one untyped callback into a coroutine launched on the given scope. It casts the incoming
 * value and passes it to handleCoinSelected or handleRangeSelected, together with the bottom sheet
 * state and the view model, so one class can serve both pickers.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Branch 0 handles a selected coin, any other branch a selected date range.
class OTCHistoryTabSelectionHandler(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val viewModel: OTCHistoryTabViewModel,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // This cast throws a ClassCastException when branch 0 gets anything but a non-null
                // Coin, null included.
                val coin = value as Coin
                scope.launch {
                    handleCoinSelected(
                        sheetState,
                        viewModel,
                        coin
                    )
                }
            }

            else -> {
                // The cast allows null, and a null range is passed on unchanged.
                val range = value as SelectedRange?
                scope.launch {
                    handleRangeSelected(
                        sheetState,
                        viewModel,
                        range
                    )
                }
            }
        }
    }
}
