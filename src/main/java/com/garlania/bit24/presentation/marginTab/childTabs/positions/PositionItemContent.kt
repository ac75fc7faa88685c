/*
 * Renders one row of the paged positions list. It builds three callbacks bound to the row's
 * position and passes them, with the position, to MarginPositionItem.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.orders.core.margin.MarginPositionItem
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class PositionItemContent(
    private val viewModel: MarginPositionsViewModel,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
) : @Composable (Int, MarginPosition) -> Unit {
    @Composable
    override fun invoke(
        index: Int,
        item: MarginPosition,
    ) {
        // Each callback is remembered with its captured values as keys. It is rebuilt only when
        // the row's position or one of those objects changes, not on every recomposition.
        val onPosition =
            remember(scope, viewModel, item, sheetState) {
                MarginPositionDetailLauncher(scope, viewModel, item, sheetState)
            }
        val onClosePosition =
            remember(viewModel, item) {
                // Close and share use the same dispatcher type and differ only in the integer
                // argument.
                MarginPositionActionDispatcher(viewModel, item, 0)
            }
        val onPositionShare =
            remember(viewModel, item) {
                MarginPositionActionDispatcher(viewModel, item, 1)
            }

        MarginPositionItem(
            position = item,
            onPosition = onPosition,
            onClosePosition = onClosePosition,
            onPositionShare = onPositionShare,
        )
    }
}
