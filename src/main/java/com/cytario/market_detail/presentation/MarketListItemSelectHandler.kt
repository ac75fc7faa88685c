/*
 * Collapses the bottom sheet in a new coroutine on the given scope whenever a market list item is
 * selected.
 */
package com.cytario.market_detail.presentation

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarketListItemSelectHandler(
    val viewModel: MarketDetailViewModel,
    val bottomSheetState: BottomSheetState,
    val coroutineScope: CoroutineScope
) :
    Function1<@ParameterName(name = "item") MarketListItem, Unit> {

    override operator fun invoke(item: MarketListItem) {
        // launch returns at once, so invoke finishes before the collapse completes.
        coroutineScope.launch {
            bottomSheetState.collapse()
        }
    }

}
