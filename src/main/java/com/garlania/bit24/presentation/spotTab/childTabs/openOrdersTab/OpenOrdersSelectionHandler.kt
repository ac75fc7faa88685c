/*
 * Provides callbacks for the open-orders filter sheet. One reacts to choosing a screen type and
 * one to choosing a market. Each runs its suspending use case in the supplied scope with the sheet
 * state.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab

import com.cytario.core.domain.spot.SpotType
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenOrdersSelectionHandler(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val viewModel: OpenOrdersTabViewModel,
) : (SpotType) -> Unit {
    override fun invoke(type: SpotType) {
        // The launch lets a plain, non-suspending callback start the suspending use case.
        scope.launch {
            openOrderListScreenTypeSelectedUseCase(
                selectedType = type,
                sheetState = sheetState,
                viewModel = viewModel,
            )
        }
    }
}

class OpenOrdersMarketSelectionHandler(
    private val viewModel: OpenOrdersTabViewModel,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    ) : (MarketListItem) -> Unit {
    override fun invoke(market: MarketListItem) {
        // The market is written to state before the coroutine starts. It is recorded even if the
        // scope is cancelled before the sheet use case runs.
        viewModel.reduceState(OpenOrdersTabUiAction.OnSelectedMarket(market))
        scope.launch {
            openOrderListScreenMarketSelectedUseCase(sheetState)
        }
    }

}
