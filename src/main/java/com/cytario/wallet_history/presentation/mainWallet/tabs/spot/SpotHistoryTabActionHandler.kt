/*
 * Routes a picked filter value to the matching selection action. That action is launched as a
 * coroutine in the given scope with the bottom sheet state and the view model, and the kind fixed
 * at construction decides how the untyped value is cast.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SpotHistoryTabActionHandler(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val viewModel: SpotHistoryTabViewModel,
    // 0 handles a selected range, 1 a selected status, anything else a selected coin
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Only the range may be null; the status and coin casts throw on null or on a
                // wrong type.
                val range = value as SelectedRange?
                scope.launch { SpotRangeSelectionAction(sheetState, viewModel, range).invoke() }
            }
            1 -> {
                val status = value as SpotStatus
                scope.launch { SpotStatusSelectionAction(sheetState, viewModel, status).invoke() }
            }
            else -> {
                val coin = value as Coin
                scope.launch { SpotCoinSelectionAction(sheetState, viewModel, coin).invoke() }
            }
        }
    }
}
