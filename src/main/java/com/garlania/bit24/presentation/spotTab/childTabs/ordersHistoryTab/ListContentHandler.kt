/*
 * Builds the orders-history list and its callbacks. FilterSelectHandler returns a lambda that
 * closes the bottom sheet and then sends the chosen type, side and status to the view model.
 * ListContent pages the list through addPagingItems, loading further pages with
 * getSpotOpenOrderHistory and showing EmptyOrdersHistoryContent when nothing is loaded.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.ui.component.addPagingItems
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Applies the chosen filters after the sheet is closed.
internal fun FilterSelectHandler(
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    viewModel: OrdersHistoryViewModel
): (SpotType, SpotSide, SpotStatus) -> Unit = { type, side, status ->
    scope.launch {
        // collapse suspends, so the filter action is sent only after it returns; if the scope is
        // cancelled first, no filter is sent.
        sheetState.collapse()
        viewModel.sendAction(OrdersHistoryTabUiAction.OnFilterApplied(side = side, type = type, status = status))
    }
}

internal fun LazyListScope.ListContent(
    item: OrdersHistoryTabUiModel?,
    viewModel: OrdersHistoryViewModel,
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    snackbarHostState: SnackbarHostState,
) {
    // A null model adds no items at all, so neither rows nor the empty view are shown.
    if (item != null) {
        // Each row gets its own click handler bound to its order, and rows are keyed by that
        // order's id, so rows keep their identity as pages are appended.
        addPagingItems(
            pagingState = item.pagingState,
            onLoadPage = viewModel::getSpotOpenOrderHistory,
            itemContent = { OrderHistoryItem(it, OrderHistoryClickHandler(viewModel, it, scope, sheetState)) },
            keyItem = { index -> item.pagingState!!.items[index].id },
            shouldGotoLoadingState = false,
            emptyView = {
                EmptyOrdersHistoryContent(
                    viewModel = viewModel,
                    model = item,
                )
            },
        )
    }
}
