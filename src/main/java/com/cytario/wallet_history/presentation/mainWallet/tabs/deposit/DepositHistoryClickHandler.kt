/*
 * Adapts a one-argument click callback into a coroutine launch. invoke casts the value to the type
 * its mode expects, then starts selectCoin, selectRange or selectTransactionType on scope with the
 * shared sheet state and view model. The cast happens before launch, so a wrongly typed value
 * throws in the caller rather than inside the coroutine.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// mode 0 handles a selected coin, mode 1 a selected date range, any other mode a selected transaction type
class DepositHistoryClickHandler(
    val scope: CoroutineScope,
    val sheetState: BottomSheetState,
    val viewModel: DepositHistoryTabViewModel,
    val mode: Int
    ) : Function1<Any?, Unit> {
        override fun invoke(value: Any?) {
            when (mode) {
                0 -> {
                    val coin = value as Coin
                    scope.launch { selectCoin(sheetState, viewModel, coin) }
                }
                1 -> {
                    // Only this cast is nullable, so a null range is passed on to selectRange.
                    val range = value as SelectedRange?
                    scope.launch { selectRange(sheetState, viewModel, range) }
                }
                else -> {
                    val type = value as DepositTransactionType
                    scope.launch { selectTransactionType(sheetState, viewModel, type) }
                }
            }
        }
    }
