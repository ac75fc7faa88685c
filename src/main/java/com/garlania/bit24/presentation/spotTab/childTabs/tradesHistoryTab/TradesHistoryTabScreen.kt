/*
 * Shows the spot trade history, reading all displayed values from the view model's uiModel and
 * sending every user choice back as a TradesHistoryTabUiAction. The top row opens the market and
 * date range sheets. Tapping a trade first records it as the selected order, then expands the
 * detail sheet that reads it back. The screen keeps no filter state of its own.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.orders.core.OrderItemCard
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.orders.core.OrdersHistoryMarketSheet
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab
import com.dokar.sheets.rememberBottomSheetState
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.spotOrderItems
import com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab.component.TradeHistoryDetailSheet
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/**
 * The trade history: the date range row over the paged trades, each opening its detail sheet,
 * and the date range sheet. Sheet open and close calls are suspend calls, so each runs in a
 * coroutine launched from the composition scope.
 */
@Composable
fun TradesHistoryTabScreen(
    navController: NavHostController,
    viewModel: TradesHistoryTabViewModel = hiltViewModel()
) {

    // One remembered scope serves every sheet call below. It survives recomposition and is
    // cancelled when the composable leaves the composition.
    val scope = rememberCoroutineScope()
    // Separate states let each sheet expand and collapse independently. The market state goes
    // straight to OrdersHistoryMarketSheet, and the other two go to Bit24ProBottomSheet wrappers.
    val orderDetailsSheetState = rememberBottomSheetState()
    val dateRangeSheetState = rememberBottomSheetState()
    val marketSheetState = rememberBottomSheetState()

    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        onRefresh = { viewModel.sendAction(TradesHistoryTabUiAction.OnRefresh) },
        topBar = { uiModel ->
            uiModel?.let {
                // The row appears only once uiModel is non-null. Cancel and the filters button are
                // hidden, leaving the market and date range controls.
                OrdersHistoryFilterRow(
                    showCancel = false,
                    // The market filter (the compiled filter content's market button).
                    marketOverride = it.selectedMarket?.getPairSlash(),
                    onMarketClicked = { scope.launch { marketSheetState.expand() } },
                    showFilters = false,
                    range = it.selectedDate,
                    onDateRangeClicked = { scope.launch { dateRangeSheetState.expand() } },
                    onFiltersClicked = {},
                )
            }
        },
        listContent = { uiModel, _ ->
            spotOrderItems(uiModel?.paging, if (uiModel?.hasActiveFilters() == true) R.string.noItemFound else R.string.still_no_orders, { viewModel.sendAction(TradesHistoryTabUiAction.GetOrders) }) { trade ->
                val onDetails = {
                    viewModel.sendAction(TradesHistoryTabUiAction.OnOrderHistoryClicked(trade))
                    scope.launch { orderDetailsSheetState.expand() }
                    Unit
                }
                // The card's action and tap share onDetails, so both behave alike. The trailing
                // Unit makes the lambda return Unit instead of the Job from launch. The select
                // action is sent before the expand is launched.
                OrderItemCard(order = trade, tabType = SpotTradeTab.TradesHistory, onActionClicked = onDetails, onOrderClicked = onDetails)
            }
        },
        bottomSheetContent = { uiModel ->
            OrdersHistoryMarketSheet(marketSheetState, uiModel?.selectedMarket) { viewModel.sendAction(TradesHistoryTabUiAction.OnSelectedMarket(it)) }
            Bit24ProBottomSheet(sheetState = orderDetailsSheetState) {
                // With no selected trade the sheet body stays empty. Dismissing only collapses the
                // sheet and leaves selectedOrder unchanged.
                uiModel?.selectedOrder?.let { trade ->
                    TradeHistoryDetailSheet(order = trade, onDismiss = { scope.launch { orderDetailsSheetState.collapse() } })
                }
            }
            Bit24ProBottomSheet(sheetState = dateRangeSheetState) {
                // Picking a range and cancelling both collapse the sheet and send OnDateSelected,
                // with cancel sending null to clear the range. The collapse is launched, so the
                // action goes out without waiting for the animation.
                DateSelectionSection(
                    onSelectedRange = { range ->
                        scope.launch { dateRangeSheetState.collapse() }
                        viewModel.sendAction(TradesHistoryTabUiAction.OnDateSelected(range))
                    },
                    range = uiModel?.selectedDate,
                    index = 0,
                    onCancelRange = {
                        scope.launch { dateRangeSheetState.collapse() }
                        viewModel.sendAction(TradesHistoryTabUiAction.OnDateSelected(null))
                    },
                    onDismiss = { scope.launch { dateRangeSheetState.collapse() } },
                )
            }
        },
    )
}
