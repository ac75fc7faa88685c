/*
 * Forwards a choice made in a bottom sheet to the view model. Each call casts its argument to the
 * type its kind expects, then launches a coroutine in the given scope. That coroutine collapses
 * the sheet and only then calls the matching view model handler, so the object fits wherever a
 * plain (Any?) -> Unit callback is expected.
 */
package com.cytario.wallet_history.presentation.botWallet

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 handles a selected coin, kind 1 a transfer type, any other kind a date range
class BotWalletFilterSelectHandler(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val viewModel: BotWalletHistoryViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // If the argument is not a Coin, the cast throws before any coroutine is launched.
                val coin = it as Coin
                scope.launch {
                    // The view model handler runs only after collapse returns, so the sheet closes
                    // before the filter changes.
                    sheetState.collapse()
                    viewModel.onCoinBottomSheetSelectClick(coin)
                }
            }

            1 -> {
                val type = it as BotTransferType
                scope.launch {
                    sheetState.collapse()
                    viewModel.onFilterBottomSheetSelectClick(type)
                }
            }

            else -> {
                // The cast is nullable, so a null range is accepted and passed to the view model
                // unchanged.
                val range = it as SelectedRange?
                scope.launch {
                    sheetState.collapse()
                    viewModel.onDateBottomSheetSelectClick(range)
                }
            }
        }
    }
}
