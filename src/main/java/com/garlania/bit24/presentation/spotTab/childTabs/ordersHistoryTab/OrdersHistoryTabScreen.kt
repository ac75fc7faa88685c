/*
 * Shows the spot order history tab: a market and date filter row above a paged list of orders,
 * plus a market sheet, a date range sheet, an order detail sheet and a cancel confirmation dialog.
 * Every user gesture becomes an OrdersHistoryTabUiAction sent to the view model. The view model's
 * ui model then decides what is shown: the chosen market, the date range, the selected order id
 * and the order waiting to be cancelled. The sheets are opened and closed inside coroutines
 * launched from one remembered scope. The model's actions flow is collected once to tell the
 * parent that open orders changed.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.orders.cancelSpotOrderConfirmationDialog
import com.cytario.orders.core.OrderItemCard
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.orders.core.OrdersHistoryMarketSheet
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheet
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.rememberBottomSheetState
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.spotOrderItems
import ir.myter.bit24.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Tab screen for order history: the date range row over the paged orders (an open one can be
 * cancelled, any one opens its detail sheet), the date range sheet and the cancel confirmation.
 */
@Composable
fun OrdersHistoryTabScreen(
    navController: NavHostController,
    updateOpenOrdersCount: () -> Unit, // Сигнализируем об изменении кол-ва открытых ордеров
    model: OrdersHistoryViewModel = hiltViewModel()
) {

    // Tied to this composition, so sheet animations launched from click callbacks are cancelled
    // when the screen leaves.
    val coroutineScope = rememberCoroutineScope()
    val datePickerSheetState = rememberBottomSheetState()
    // Each sheet keeps its own remembered state, so opening one leaves the others as they were,
    // and the state survives recomposition.
    val orderDetailSheetState = rememberBottomSheetState()
    val marketSheetState = rememberBottomSheetState()

    // Refresh the open orders count whenever the model signals a change
    LaunchedEffect(Unit) {
        // The emitted value is ignored, and each emission calls the parent callback; the Unit key
        // starts collection once rather than on every recomposition.
        model.actions.collectLatest { updateOpenOrdersCount() }
    }

    // The ui state is collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state; pull to refresh sends OnRefresh.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(OrdersHistoryTabUiAction.OnRefresh) },
        topBar = { uiModel ->
            uiModel?.let {
                // Nothing is drawn until the first ui model arrives; with showCancel and
                // showFilters false, only the market and date controls appear, so the empty
                // onFiltersClicked is never reached.
                OrdersHistoryFilterRow(
                    showCancel = false,
                    // The market filter (the compiled filter content's market button).
                    marketOverride = it.selectedMarket?.getPairSlash(),
                    onMarketClicked = { coroutineScope.launch { marketSheetState.expand() } },
                    showFilters = false,
                    range = it.selectedDate,
                    onDateRangeClicked = { coroutineScope.launch { datePickerSheetState.expand() } },
                    onFiltersClicked = {},
                )
            }
        },
        listContent = { uiModel, _ ->
            spotOrderItems(uiModel?.paging, if (uiModel?.hasActiveFilters() == true) R.string.noItemFound else R.string.still_no_orders, { model.sendAction(OrdersHistoryTabUiAction.GetOrders) }) { order ->
                val onDetails = {
                    model.sendAction(OrdersHistoryTabUiAction.OnOrderHistoryClicked(order))
                    coroutineScope.launch { orderDetailSheetState.expand() }
                    Unit
                }
                // The list's empty text is noItemFound when filters are active, otherwise
                // still_no_orders, and its retry sends GetOrders; onDetails sends the clicked
                // order before expanding the sheet, so the sheet reads the new selectedOrderId.
                OrderItemCard(
                    order = order,
                    tabType = SpotTradeTab.OrdersHistory,
                    // The card's button cancels an open order and opens the details of any other.
                    onActionClicked = { if (order.status is SpotStatus.Open) model.sendAction(OrdersHistoryTabUiAction.OnCancelOrder(order)) else onDetails() },
                    onOrderClicked = onDetails,
                )
            }
        },
        bottomSheetContent = { uiModel ->
            OrdersHistoryMarketSheet(marketSheetState, uiModel?.selectedMarket) { model.sendAction(OrdersHistoryTabUiAction.OnSelectedMarket(it)) }
            Bit24ProBottomSheet(sheetState = datePickerSheetState) {
                // Choosing a range collapses the sheet and sends the range, clearing sends null,
                // and dismissing only collapses, so the current range stays as it was.
                DateSelectionSection(
                    onSelectedRange = { range ->
                        coroutineScope.launch { datePickerSheetState.collapse() }
                        model.sendAction(OrdersHistoryTabUiAction.OnDateSelected(range))
                    },
                    range = uiModel?.selectedDate,
                    index = 0,
                    onCancelRange = {
                        coroutineScope.launch { datePickerSheetState.collapse() }
                        model.sendAction(OrdersHistoryTabUiAction.OnDateSelected(null))
                    },
                    onDismiss = { coroutineScope.launch { datePickerSheetState.collapse() } },
                )
            }
            Bit24ProBottomSheet(sheetState = orderDetailSheetState) {
                // The sheet body appears only once an order id is selected; only onDismiss sends
                // OnOrderCancelled, while onDismissSheet just closes. The dialog below shows while
                // selectedOrderToCancel is set and writes "-" for a missing coin symbol. Its
                // button follows cancelButtonViewState, and dismissing it sends
                // OnDismissCancelOrder.
                uiModel?.selectedOrderId?.let { orderId ->
                    SpotOrderDetailSheet(
                        orderId = orderId,
                        isManual = true,
                        // A cancel from the sheet closes it and reloads the list.
                        onDismiss = {
                            coroutineScope.launch { orderDetailSheetState.collapse() }
                            model.sendAction(OrdersHistoryTabUiAction.OnOrderCancelled)
                        },
                        onDismissSheet = { coroutineScope.launch { orderDetailSheetState.collapse() } },
                    )
                }
            }
            uiModel?.selectedOrderToCancel?.let { order ->
                cancelSpotOrderConfirmationDialog(
                    title = stringResource(R.string.deletingOrder, order.id),
                    description = stringResource(R.string.areYouSureToDeleteOrder, order.baseCoin?.symbol.orPlaceholder("-"), order.quoteCoin?.symbol.orPlaceholder("-")),
                    onDismissDialog = { model.sendAction(OrdersHistoryTabUiAction.OnDismissCancelOrder) },
                    viewState = uiModel.cancelButtonViewState,
                    onCancel = { model.sendAction(OrdersHistoryTabUiAction.OnConfirmCancelOrderClicked) },
                )
            }
        },
    )
}
