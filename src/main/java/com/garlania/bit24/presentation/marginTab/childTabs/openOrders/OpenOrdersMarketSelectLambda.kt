/*
 * Reacts to a market being picked. It casts the picked item to `MarketListItem`, sends
 * `OnSelectedMarket` to the view model, then launches `MarginOpenOrdersSheetLaunch` with the sheet
 * state in the given scope. The action is sent on the caller's thread before the coroutine is
 * launched.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenOrdersMarketSelectLambda(
    val viewModel: MarginOpenOrdersTabViewModel,
    val scope: CoroutineScope,
    val sheetState: BottomSheetState,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any argument that is not a `MarketListItem` throws here, before any action is sent.
        val cryptoMarketModel = p1 as MarketListItem
        return Unit.also {
            viewModel.sendAction(MarginOpenOrdersTabUiAction.OnSelectedMarket(selectedMarket = cryptoMarketModel))
            scope.launch {
                MarginOpenOrdersSheetLaunch(
                    sheetState = sheetState
                )
            }
        }
    }
}
