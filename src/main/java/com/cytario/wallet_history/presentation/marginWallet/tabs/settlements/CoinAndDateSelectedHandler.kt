/*
 * Turns a pick from the bottom sheet into a view model action: a Coin becomes OnSelectedCoin, and
 * anything else is taken as an optional date range and becomes OnDateSelected. Each branch
 * launches in the given scope and waits for the sheet to collapse before it sends the action.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoinAndDateSelectedHandler(
        private val scope: CoroutineScope,
        private val viewModel: MarginSettlementsHistoryViewModel,
        private val sheetState: BottomSheetState,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // An argument that is not a Coin, a SelectedRange or null fails the cast in the else
        // branch with a ClassCastException.
        when (arg) {
            is Coin -> {
                scope.launch {
                    sheetState.collapse()
                    viewModel.handleAction(MarginSettlementsHistoryUiAction.OnSelectedCoin(arg))
                }

            }

            else -> {
                // A null range falls back to the default range in the view model
                val selectedDate = arg as SelectedRange?
                scope.launch {
                    sheetState.collapse()
                    viewModel.handleAction(MarginSettlementsHistoryUiAction.OnDateSelected(selectedDate))
                }


            }
        }

    }
}
