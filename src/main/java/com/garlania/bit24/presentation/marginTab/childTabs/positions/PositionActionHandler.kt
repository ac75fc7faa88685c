/*
 * Backs two bottom sheets of the positions tab. PositionActionHandler closes its sheet and then
 * reports the chosen order side to the view model. SharePositionSheetContent reads the position
 * held in a ui model and renders the share sheet, with placeholder text where values are missing.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.margin.core.sharePosition.SharePositionBottomSheet
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.cytario.util.common.ext.orDefault
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Handles an order side picked on its bottom sheet. */
internal class PositionActionHandler(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val viewModel: MarginPositionsViewModel,
) : (MarginOrderSide, MarginPositionStatus) -> Unit {
    override fun invoke(
        side: MarginOrderSide,
        status: MarginPositionStatus,
    ) {
        // Collapse and the side action run in one coroutine, so the view model gets the side only
        // after collapse() returns. The market handler does the reverse and acts first.
        scope.launch {
            sheetState.collapse()
            viewModel.onAction(MarginPositionsTabUiAction.OnOrderSideSelected(side))
        }
    }
}

/** Shows the share sheet for the position held in the tab's ui model. */
internal class SharePositionSheetContent(
    private val uiModel: MarginPositionsTabUiModel,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reads from the ui model given at construction. A null position still renders, because
        // every field below has a default.
        val position = uiModel.updateData
        val side = position?.side ?: MarginOrderSide.LONG
        val entryPrice = position?.entryPrice.orDefault("-")
        val markPrice = position?.markPrice.orDefault("-")
        val leverage = position?.leverage.orDefault("-")
        val baseSymbol = position?.baseCoin?.symbol.orDefault("-")
        val quoteSymbol = position?.quoteCoin?.symbol.orDefault("-")
        val isProfitable = position?.isProfitable == true
        val pnl = position?.pnl.orDefault("-")
        val roe = position?.roe.orDefault("-")
        // Keyed on scope and sheetState, so recompositions reuse one dismiss callback while those
        // stay the same.
        val onDismiss = remember(scope, sheetState) { MarketSelectAction(scope, sheetState, 2) }

        // The arguments are positional, so their order must match SharePositionBottomSheet's
        // parameters.
        SharePositionBottomSheet(
            side,
            markPrice,
            entryPrice,
            isProfitable,
            leverage,
            pnl,
            roe,
            baseSymbol,
            quoteSymbol,
            onDismiss,
        )
    }
}
