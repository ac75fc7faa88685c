/*
 * Builds the callback the market picker sheet calls when a market is chosen: it sends
 * OnSelectedMarket to the view model, which reloads the list, and then collapses the sheet.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory

import androidx.compose.runtime.Composable

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun MarketSelectedHandler(
    viewModel: MarginOrdersHistoryViewModel,
    sheetState: BottomSheetState,
    scope: CoroutineScope,
): (MarketListItem) -> Unit = { id ->
        viewModel.sendAction(
            MarginOrdersHistoryTabUiAction.OnSelectedMarket(id)
        )
        scope.launch {
            // Unlike FiltersSelectedHandler, the action is sent before the collapse starts, so the
            // reload does not wait for the sheet to close.
            sheetState.collapse()
        }
    }
