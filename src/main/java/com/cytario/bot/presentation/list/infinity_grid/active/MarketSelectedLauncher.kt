/*
 * Handles a market picked from a list by running selectMarket with the shared sheet state and view
 * model in a coroutine.
 */
package com.cytario.bot.presentation.list.infinity_grid.active

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarketSelectedLauncher(
    private val viewModel: InfinityGridActiveBotsListViewModel,
    private val sheetState: BottomSheetState,
    private val scope: CoroutineScope,
) : (MarketListItem) -> Unit {
    override fun invoke(item: MarketListItem) {
        // Launched in the scope given at construction, so the work outlives this call and stops
        // when that scope is cancelled.
        scope.launch {
            selectMarket(
                sheetState,
                viewModel,
                item,
            )
        }
    }
}
