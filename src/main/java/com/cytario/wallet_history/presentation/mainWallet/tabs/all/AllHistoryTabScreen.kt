/*
 * Renders the all-history tab as a paged list of history items under a row for filtering by date
 * range and coin. Each user interaction (a filter choice, pull-to-refresh, or a scroll that asks
 * for more items) becomes an AllHistoryTabUiAction sent to the view model. The view model's
 * uiState is handed to CommonScreen together with its event flow.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all

import com.cytario.wallet_history.presentation.component.HistoryDateFilterRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.addPagingItems
import com.cytario.wallet_history.presentation.mainWallet.tabs.all.components.AllHistoryItem
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * onDetailClicked accepts Any, but this screen passes it a String: the item's id, turned non-null
 * with orEmpty.
 */
@Composable
internal fun AllHistoryTabScreen(
    onDetailClicked: (Any) -> Unit,
    viewModel: AllHistoryTabViewModel = hiltViewModel(),
) {
    val scope = rememberCoroutineScope()
    val filterSheetState = rememberBottomSheetState()
    val sheetState = rememberBottomSheetState()
    val navController = LocalNavController.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates pause while the screen is in the background.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // When uiModel is null, no list items are added. callPagingApi sends GetOrders only when the
    // paging state is neither at its end nor loading, so repeated scroll callbacks do not start
    // duplicate requests.
    CommonScreen(
        navController = navController,
        events = viewModel.looseStateFlow,
        uiState = state,
        onAction = viewModel::sendAction,
        onRefresh = { viewModel.sendAction(AllHistoryTabUiAction.OnRefresh) },
        topBar = { uiModel ->
            HistoryDateFilterRow(
                range = uiModel?.selectedDate,
                onDateSelected = { range -> viewModel.sendAction(AllHistoryTabUiAction.OnDateSelected(range)) },
                coin = uiModel?.selectedCoinSymbol,
                onCoinSelected = { coin -> viewModel.sendAction(AllHistoryTabUiAction.OnSelectedCoin(coin)) },
            )
        },
        listContent = { uiModel, _ ->
            uiModel?.let { model ->
                addPagingItems(
                    pagingState = model.pagingState,
                    callPagingApi = { if (!model.pagingState.endReached && !model.pagingState.isLoading) viewModel.sendAction(AllHistoryTabUiAction.GetOrders) },
                    content = { item, _ -> AllHistoryItem(item = item, onItemClicked = { onDetailClicked(item.id.orEmpty()) }) },
                    emptyContent = { AllHistoryTabEmptyContent(model, viewModel) },
                    showDividers = false,
                )
            }
        },
    )
}
