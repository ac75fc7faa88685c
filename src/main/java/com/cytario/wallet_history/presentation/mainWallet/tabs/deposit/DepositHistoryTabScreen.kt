/*
 * Shows a tab with the deposit history list, which loads page by page and can be filtered by date,
 * coin and transaction type. The view model's uiState is collected as Compose state and handed to
 * CommonScreen. Every user input becomes a DepositHistoryTabUiAction passed to model.sendAction.
 * The top row sends date and coin choices directly, and its filters button opens the type sheet,
 * which closes itself before forwarding the chosen type.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit

import com.cytario.wallet_history.presentation.component.HistoryDateFilterRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.addPagingItems
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.component.DepositHistoryFilterSheet
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.component.DepositHistoryItem
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * Tapping a row calls onDetailClicked with the item's id, or with an empty string when the id is
 * null.
 */
@Composable
fun DepositHistoryTabScreen(
    navController: NavHostController,
    onDetailClicked: (Any) -> Unit,
    model: DepositHistoryTabViewModel = hiltViewModel()
) {
    // Expanding and collapsing a sheet are suspend calls, so click lambdas launch them in this
    // scope, which is tied to the composition.
    val scope = rememberCoroutineScope()
    val btmType = rememberBottomSheetState()
    val btmBalance = rememberBottomSheetState()
    val btmDate = rememberBottomSheetState()
    // Collection pauses while the lifecycle is below STARTED, so updates that arrive in the
    // background are not collected until the screen is visible again.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // Every slot receives a uiModel that may be null. With null, the top row gets null range and
    // coin with no badge, and the list adds no items.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(DepositHistoryTabUiAction.OnRefresh) },
        topBar = { uiModel ->
            HistoryDateFilterRow(
                range = uiModel?.selectedDate,
                onDateSelected = { range -> model.sendAction(DepositHistoryTabUiAction.OnDateSelected(range)) },
                coin = uiModel?.selectedCoinSymbol,
                onCoinSelected = { coin -> model.sendAction(DepositHistoryTabUiAction.OnSelectedCoin(coin)) },
                showBadge = uiModel != null && uiModel.selectedOrderStatus != DepositTransactionType.All,
                onFiltersClicked = { scope.launch { btmType.expand() } },
            )
        },
        listContent = { uiModel, _ ->
            uiModel?.let { m ->
                addPagingItems(
                    pagingState = m.pagingState,
                    callPagingApi = { if (!m.pagingState.endReached && !m.pagingState.isLoading) model.sendAction(DepositHistoryTabUiAction.GetOrders) },
                    content = { item, _ -> DepositHistoryItem(item = item, onItemClicked = { onDetailClicked(item.id.orEmpty()) }) },
                    emptyContent = { DepositHistoryEmptyContent(m, model) },
                    showDividers = false,
                )
            }
        },
        bottomSheetContent = { uiModel ->
            // Each sheet collapses first, then forwards the chosen filter to the view model
            Bit24ProBottomSheet(sheetState = btmType) {
                // A null uiModel shows All as the selected type, which is also the value that
                // hides the top row's badge.
                DepositHistoryFilterSheet(
                    selectedFilter = uiModel?.selectedOrderStatus ?: DepositTransactionType.All,
                    onFilterClicked = { type: DepositTransactionType ->
                        scope.launch {
                            // collapse() suspends until the sheet has closed, so the action is
                            // sent only after the sheet is out of view.
                            btmType.collapse()
                            model.sendAction(DepositHistoryTabUiAction.OnSelectedOrderStatus(type))
                        }
                    },
                    onDeclineFiltersClicked = {
                        scope.launch {
                            btmType.collapse()
                            // Dismissing the sheet only collapses it, while this path also sends
                            // OnDeclineFilters after the sheet has closed.
                            model.sendAction(DepositHistoryTabUiAction.OnDeclineFilters)
                        }
                    },
                    onDismissSheet = { scope.launch { btmType.collapse() } }
                )
            }
        }
    )
}
