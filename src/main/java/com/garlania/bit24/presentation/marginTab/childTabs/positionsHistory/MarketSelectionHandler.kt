/*
 * Reacts to a chosen market. Each call hands the view model an OnSelectedMarket action carrying
 * the item, then starts MarketSelectionJob with the stored sheet state in a coroutine launched in
 * the stored scope.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class MarketSelectionHandler : Function1<MarketListItem, Unit> {
    private val `$viewModel`: MarginPositionsHistoryViewModel
    private val `$scope`: CoroutineScope
    private val `$sheetState`: BottomSheetState

    constructor(
        `$viewModel`: MarginPositionsHistoryViewModel,
        `$scope`: CoroutineScope,
        `$sheetState`: BottomSheetState
    ) {
        this.`$viewModel` = `$viewModel`
        this.`$scope` = `$scope`
        this.`$sheetState` = `$sheetState`
    }

    override fun invoke(it: MarketListItem) {
        `$viewModel`.reduceState(MarginPositionsHistoryTabUiAction.OnSelectedMarket(it))
        // The action is sent before this launch is made, and invoke returns without waiting for
        // the job.
        `$scope`.launch {
            MarketSelectionJob(`$sheetState`)
        }
    }
}
