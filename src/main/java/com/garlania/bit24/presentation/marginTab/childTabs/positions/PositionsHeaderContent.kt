/*
 * Draws the filter row above the positions list from the tab's ui model. It wires refresh, market
 * selection and the market-specific filter to callbacks. Market selection gets sheetState and the
 * market-specific filter request gets secondarySheetState, so the two act on separate sheets.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.theme.dimensions
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope

internal class PositionsHeaderContent(
    private val viewModel: MarginPositionsViewModel,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val secondarySheetState: BottomSheetState,
) : @Composable (MarginPositionsTabUiModel?) -> Unit {
    @Composable
    override fun invoke(uiModel: MarginPositionsTabUiModel?) {
        // With no ui model the header draws nothing, not even its spacers.
        if (uiModel == null) return

        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(dimensions.spaceSmall))
            // marketName is null when no market is picked. The market-specific filter reads as
            // enabled whenever the order side is anything but ALL, and its title is the close-all
            // string. The toggle is an empty lambda, remembered once so it stays the same
            // instance.
            OrdersHistoryFilterRow(
                canFilter = true,
                marketName = uiModel.selectedMarket?.pairDash,
                isMarketSpecificFilterEnabled = uiModel.orderSide != MarginOrderSide.ALL,
                isMarketSpecificFilterDerivativeTitle = stringResource(R.string.close_all),
                isOpenOrders = false,
                viewState = uiModel.closeButtonViewState,
                onRefreshRequested = remember(viewModel) { MarginPositionsActionCallback(viewModel, 2) },
                onMarketSelectRequested = remember(scope, sheetState) { MarketSelectAction(scope, sheetState, 0) },
                onMarketSpecificFilterToggle = remember { {} },
                onMarketSpecificFilterRequested =
                    remember(scope, secondarySheetState) { MarketSelectAction(scope, secondarySheetState, 1) },
            )
            Spacer(modifier = Modifier.height(dimensions.spaceLarge))
        }
    }
}
