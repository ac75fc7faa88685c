/*
 * Shows the margin order history by feeding the view model's UI state into a shared screen
 * scaffold that draws a filter row on top, a paged order list and three bottom sheets: market,
 * order details and date range. Every tap and sheet callback becomes an action sent to the view
 * model, while opening and closing the sheets runs on a scope remembered for this composition. The
 * detail sheet reads the selected order from state rather than from the tap itself, so a tap has
 * to both send the selection action and expand the sheet.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet.MarginOrderDetailsSheet
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.orders.core.OrdersHistoryMarketSheet
import com.cytario.orders.core.margin.MarginOpenOrderItem
import com.dokar.sheets.rememberBottomSheetState
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.spotOrderItems
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/**
 * Hosts the margin order history tab: the date range row over the paged orders (every status),
 * and the date range sheet.
 */
@Composable
fun MarginOrdersHistoryTabScreen(
    navController: NavHostController,
    onOrderCancelled: () -> Unit,
    model: MarginOrdersHistoryViewModel = hiltViewModel(),
) {
    // Sheet expand and collapse are suspend calls, so every click callback launches them here;
    // leaving the composition cancels any that are still running.
    val mainScope = rememberCoroutineScope()
    // Each sheet keeps its own remembered state, so the three open and close independently and
    // survive recomposition.
    val dateRangePickerSheetState = rememberBottomSheetState()
    val orderDetailSheetState = rememberBottomSheetState()
    val marketSheetState = rememberBottomSheetState()

    // Pull-to-refresh maps to the OnRefresh action; every other action reaches the view model
    // through sendAction.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(MarginOrdersHistoryTabUiAction.OnRefresh) },
        topBar = { uiModel ->
            uiModel?.let {
                // Cancel and extra filters are hidden, which is why onFiltersClicked is a no-op;
                // the market label is null while no market is selected.
                OrdersHistoryFilterRow(
                    showCancel = false,
                    // The market filter (the compiled filter content's market button).
                    marketOverride = it.selectedMarket?.getPairSlash(),
                    onMarketClicked = { mainScope.launch { marketSheetState.expand() } },
                    showFilters = false,
                    range = it.selectedDate,
                    onDateRangeClicked = { mainScope.launch { dateRangePickerSheetState.expand() } },
                    onFiltersClicked = {},
                )
            }
        },
        listContent = { uiModel, _ ->
            spotOrderItems(uiModel?.paging, R.string.empty_orders_list_text, { model.sendAction(MarginOrdersHistoryTabUiAction.GetOrders) }) { order ->
                // The order's card without its cancel button (MarginOrderHistoryItem, the history's own
                // card, is written against another kit).
                MarginOpenOrderItem(
                    // A tap opens the order's details with its trades.
                    modifier = Modifier.clickable {
                        // The selection is sent before the sheet is asked to expand, and the
                        // sheet's body is keyed on that selection arriving in the state.
                        model.sendAction(MarginOrdersHistoryTabUiAction.OnOrderHistoryClicked(order))
                        mainScope.launch { orderDetailSheetState.expand() }
                    },
                    order = order,
                    showEdit = false,
                    showCancel = false,
                    onCancelClick = {},
                    onEditProfitAndLoss = {},
                )
            }
        },
        bottomSheetContent = { uiModel ->
            OrdersHistoryMarketSheet(marketSheetState, uiModel?.selectedMarket) { model.sendAction(MarginOrdersHistoryTabUiAction.OnSelectedMarket(it)) }
            Bit24ProBottomSheet(sheetState = orderDetailSheetState) {
                // With no order selected the detail sheet opens empty. A cancel collapses the
                // sheet, tells the view model to reload, then notifies the parent through
                // onOrderCancelled.
                uiModel?.selectedOrderToShowDetails?.id?.let { orderId ->
                    MarginOrderDetailsSheet(
                        orderId = orderId,
                        // A cancel from the sheet closes it and reloads the list.
                        onOrderCancelled = {
                            mainScope.launch { orderDetailSheetState.collapse() }
                            model.sendAction(MarginOrdersHistoryTabUiAction.OnOrderCancelled)
                            onOrderCancelled()
                        },
                        onDismissSheet = { mainScope.launch { orderDetailSheetState.collapse() } },
                    )
                }
            }
            Bit24ProBottomSheet(sheetState = dateRangePickerSheetState) {
                // Choosing a range and clearing it (sent as a null range) both collapse the sheet
                // and send OnDateSelected, whereas a plain dismiss only collapses it and leaves
                // the range unchanged.
                DateSelectionSection(
                    onSelectedRange = { range ->
                        mainScope.launch { dateRangePickerSheetState.collapse() }
                        model.sendAction(MarginOrdersHistoryTabUiAction.OnDateSelected(range))
                    },
                    range = uiModel?.selectedDate,
                    index = 0,
                    onCancelRange = {
                        mainScope.launch { dateRangePickerSheetState.collapse() }
                        model.sendAction(MarginOrdersHistoryTabUiAction.OnDateSelected(null))
                    },
                    onDismiss = { mainScope.launch { dateRangePickerSheetState.collapse() } },
                )
            }
        },
    )
}
