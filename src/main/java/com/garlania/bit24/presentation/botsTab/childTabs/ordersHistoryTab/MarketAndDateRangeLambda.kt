/*
 * Acts as a one-argument callback that passes a picked market or date range to the view model and
 * collapses the bottom sheet in the given scope. The constructor used decides which of the two it
 * does.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 handles a selected market, any other kind a selected date range
class MarketAndDateRangeLambda private constructor(
    val kind: Int,
    val viewModel: BotOrdersHistoryTabViewModel,
    val scope: CoroutineScope,
    val sheetState: BottomSheetState
) : Function1<Any?, Unit> {

    /**
     * The order viewModel, scope, sheetState gives kind 0. The constructor below takes the same
     * types in another order and gives kind 1.
     */
    constructor(
        viewModel: BotOrdersHistoryTabViewModel,
        scope: CoroutineScope,
        sheetState: BottomSheetState
    ) : this(0, viewModel, scope, sheetState)

    constructor(
        scope: CoroutineScope,
        sheetState: BottomSheetState,
        viewModel: BotOrdersHistoryTabViewModel
    ) : this(1, viewModel, scope, sheetState)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The argument is cast without a check, so anything other than a MarketListItem
                // throws ClassCastException.
                val it = p1 as MarketListItem
                viewModel.onAction(BotOrdersHistoryTabUiAction.OnSelectedMarket(it))
                scope.launch {
                    sheetState.collapse()
                }
            }

            else -> {
                val range = p1 as SelectedRange?
                scope.launch {
                    // Here the date-range action is sent only after collapse returns, inside the
                    // same coroutine. In the market branch the action is sent at once while the
                    // collapse runs on its own.
                    sheetState.collapse()
                    viewModel.onAction(BotOrdersHistoryTabUiAction.OnSelectedDateRange(range))
                }
            }
        }
    }
}
