package com.cytario.margin.presentation

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.spot_trade.core.ProTradeDisplayType
import com.dokar.sheets.BottomSheetState
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Pooled lambdas for the bottom sheet callbacks of MarginTradeScreen, chosen by [selector] */

class MarginTradeCallbacks(
    val scope: CoroutineScope,
    val sheetState: BottomSheetState,
    val receiver: Any,
    val selector: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        // The selector fixes which argument and receiver types are expected; a mismatch throws
        // ClassCastException when invoked.
        when (selector) {
            // Branches 0 and 1 collapse the sheet, then tell the view model: 0 switches the
            // display type (the action toggles it), 1 sets the chosen leverage.
            0 -> {
                receiver as MarginTradeViewModel
                p1 as ProTradeDisplayType
                scope.launch {
                    sheetState.collapse()
                    receiver.onAction(MarginTradeUiAction.OnChangeTradeDisplayType)
                }
            }

            1 -> {
                receiver as MarginTradeViewModel
                p1 as BigDecimal
                scope.launch {
                    sheetState.collapse()
                    receiver.onAction(MarginTradeUiAction.OnSelectedLeverage(p1))
                }
            }

            else -> (receiver as Function2<BottomSheetState, MarketListItem, Unit>).let { fn ->
                val marketItem = p1 as MarketListItem
                // The handler runs inside the scope so it may suspend, e.g. to animate the sheet.
                scope.launch {
                    fn(sheetState, marketItem)
                }
            }
        }
        // Always Unit, so callers treat this as a side-effect-only callback.
        return Unit
    }
}
