/*
 * Wires the trades history into a lazy list by passing the view model's paging state to the shared
 * paging helper, with row, retry and empty-state content. It also provides the filter callback,
 * which closes the sheet before the filters are applied.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.ui.component.addPagingItems
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.DispatchLambda
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun TradesHistoryListContent(
    viewModel: TradesHistoryTabViewModel, scope: CoroutineScope, sheetState: BottomSheetState
): LazyListScope.(TradesHistoryTabUiModel?, SnackbarHostState) -> Unit {
    return { uiModel, _ ->
        if (uiModel != null) {
            addPagingItems(this,
                paging = uiModel.paging,
                onRetry = { viewModel.dispatch(TradesHistoryTabUiAction.LoadTradesHistory) },
                itemContent = TradeItemContent(viewModel, scope, sheetState),
                contentType = DispatchLambda(uiModel, 12),
                emptyState = EmptyStateContent(uiModel, viewModel),
                isHorizontal = false)
        }
    }
}

fun FilterSelectHandler(
    scope: CoroutineScope, sheetState: BottomSheetState, viewModel: TradesHistoryTabViewModel
): (SpotType, SpotSide, SpotStatus) -> Unit {
    // The filter action is dispatched only after the collapse returns, so it reaches the view
    // model once the sheet has closed.
    return { type, side, status ->
        scope.launch {
            sheetState.collapse()
            viewModel.dispatch(TradesHistoryTabUiAction.OnFilterChanged(side = side, type = type, status = status))
        }
    }
}
