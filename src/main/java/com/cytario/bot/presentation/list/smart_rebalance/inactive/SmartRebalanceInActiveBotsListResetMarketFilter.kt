/*
 * Clears the market filter: in one coroutine it collapses the sheet, then sends the view model a
 * filter change with a null market.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun BottomSheetState.resetMarketFilter(
    scope: CoroutineScope,
    viewModel: SmartRebalanceInActiveBotsListViewModel
) {
    scope.launch {
        collapse()
        viewModel.sendAction(SmartRebalanceInActiveBotsListUiAction.ChangeSelectedMarketFilter(market = null))
    }
}
