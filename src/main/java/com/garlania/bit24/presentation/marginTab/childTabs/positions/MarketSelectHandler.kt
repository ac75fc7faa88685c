/*
 * Turns a market pick into a selected-market action on the view model, then collapses the sheet
 * from a coroutine on the given scope.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Handles market picks from the market picker sheet. */
internal class MarketSelectHandler(
    private val viewModel: MarginPositionsViewModel,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
) : (MarketListItem) -> Unit {
    override fun invoke(item: MarketListItem) {
        viewModel.onAction(MarginPositionsTabUiAction.OnSelectedMarket(item))
        // The collapse runs in the launched coroutine, so invoke returns before the sheet has
        // closed.
        scope.launch {
            sheetState.collapse()
        }
    }
}
