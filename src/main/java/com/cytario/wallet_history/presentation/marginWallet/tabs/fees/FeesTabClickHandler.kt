/*
 * Turns a picker click into a filter change. Depending on caseIndex, it launches selectStatus,
 * selectMarket or selectRange in the given coroutine scope and passes each the sheet state and the
 * view model. The click value arrives untyped and is cast to the type that its case expects.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FeesTabClickHandler(
    private val viewModel: MarginFeesHistoryViewModel,
    private val sheetState: BottomSheetState,
    private val scope: CoroutineScope,
    private val caseIndex: Int = 0
) : (Any?) -> Unit {
    override fun invoke(clickAction: Any?) {
        // caseIndex selects the filter: 0 = fee status, 1 = market, otherwise date range
        when (caseIndex) {
            0 -> {
                // This cast throws if the click value does not match the caseIndex, so each
                // handler instance must be wired to the picker of its own kind.
                val status = clickAction as MarginFeeStatus
                scope.launch {
                    selectStatus(viewModel, status, sheetState)
                }
            }

            1 -> {
                val market = clickAction as MarketListItem
                scope.launch {
                    selectMarket(sheetState, viewModel, market)
                }
            }

            else -> {
                // Only this cast allows null, which reaches selectRange unchanged.
                val range = clickAction as SelectedRange?
                scope.launch {
                    selectRange(sheetState, viewModel, range)
                }
            }
        }
    }
}
