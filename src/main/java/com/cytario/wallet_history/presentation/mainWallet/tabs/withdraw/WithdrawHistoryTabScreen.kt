/*
 * Renders the withdrawal history tab. At the top is a date and coin filter row, in the middle a
 * paged list of withdrawal entries, and at the bottom a sheet for status and type filters. Each
 * user choice becomes a WithdrawHistoryTabUiAction sent to the view model. The view model's ui
 * state, passed through CommonScreen, drives all three areas. Item clicks hand the item id, with
 * null turned into an empty string, to the caller.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw

import com.cytario.wallet_history.presentation.component.HistoryDateFilterRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.addPagingItems
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.component.WithdrawHistoryFilterSheet
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.component.WithdrawHistoryItem
import com.dokar.sheets.rememberBottomSheetState

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Composable
internal fun WithdrawHistoryTabScreen(
    navController: NavHostController,
    orderCancelledFlow: SharedFlow<String>,
    onDetailClicked: (Any) -> Unit,
    model: WithdrawHistoryTabViewModel = hiltViewModel()
){
    // Expanding and collapsing a sheet are suspend calls, so click callbacks launch them in this
    // composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    val coinSelectState = rememberBottomSheetState()
    val timeRangeSelectState = rememberBottomSheetState()
    // Backs the only sheet shown. The top bar's filter button expands it, and every sheet callback
    // collapses it.
    val currencySelectState = rememberBottomSheetState()

    // Every emission refreshes the list, also a second one equal to the previous one; the first
    // composition triggers no refresh.
    LaunchedEffect(orderCancelledFlow) {
        // The collect never returns on its own. The effect is cancelled and restarted only when a
        // different flow instance is passed in.
        orderCancelledFlow.collect {
            model.sendAction(WithdrawHistoryTabUiAction.OnRefresh)
        }
    }

    // The ui model can be null. In that case the top bar gets a null range and coin and no badge,
    // and the list content adds no items.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(WithdrawHistoryTabUiAction.OnRefresh) },
        topBar = { uiModel ->
            HistoryDateFilterRow(
                range = uiModel?.selectedDate,
                onDateSelected = { range -> model.sendAction(WithdrawHistoryTabUiAction.OnDateSelected(range)) },
                coin = uiModel?.selectedCoinSymbol,
                onCoinSelected = { coin -> model.sendAction(WithdrawHistoryTabUiAction.OnSelectedCoin(coin)) },
                showBadge = uiModel?.hasActiveFilters == true,
                onFiltersClicked = { coroutineScope.launch { currencySelectState.expand() } },
            )
        },
        listContent = { uiModel, _ ->
            uiModel?.let { m ->
                addPagingItems(
                    pagingState = m.pagingState,
                    callPagingApi = { if (!m.pagingState.endReached && !m.pagingState.isLoading) model.sendAction(WithdrawHistoryTabUiAction.GetOrders) },
                    content = { item, _ -> WithdrawHistoryItem(item = item, onItemClicked = { onDetailClicked(item.id.orEmpty()) }) },
                    emptyContent = { WithdrawHistoryEmptyContent(m, model) },
                    showDividers = false,
                )
            }
        },
        bottomSheetContent = { uiModel ->
            // Each sheet is collapsed first, then the chosen value is sent to the view model.
            Bit24ProBottomSheet(sheetState = currencySelectState) {
                // When the ui model is null, the sheet shows All for both status and type.
                WithdrawHistoryFilterSheet(
                    selectedStatus = uiModel?.selectedOrderStatus ?: WithdrawStatus.All,
                    selectedType = uiModel?.selectedOrderType ?: WithdrawTransactionType.All,
                    onFilterClicked = { status, type ->
                        coroutineScope.launch {
                            currencySelectState.collapse()
                            // The action takes type before status, the reverse of the callback's
                            // (status, type) order.
                            model.sendAction(WithdrawHistoryTabUiAction.OnSelectedFilters(type, status))
                        }
                    },
                    onDeclineFiltersClicked = {
                        coroutineScope.launch {
                            currencySelectState.collapse()
                            // Unlike the dismiss callback below, this one sends an action after
                            // collapsing. Dismiss only collapses the sheet.
                            model.sendAction(WithdrawHistoryTabUiAction.OnDeclineFilters)
                        }
                    },
                    onDismissSheet = {
                        coroutineScope.launch { currencySelectState.collapse() }
                    }
                )
            }
        }
    )
}
