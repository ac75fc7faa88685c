/*
 * Builds the spot tab's open-orders list on CommonScreen from OpenOrdersTabViewModel's state;
 * every click becomes an OpenOrdersTabUiAction, and sheets open and close as coroutines in the
 * composition's scope. Three sheets (market, cancel type and order detail) and two confirmation
 * dialogs all read one UiModel. The dialogs show while selectedOrderToCancel or
 * selectedOrderTypeToCancel is set, and their buttons send dismiss or confirm actions.
 * spotOrderItems wraps addPagingItems so that page requests are skipped while a page loads or
 * after the end. An effect reports the loaded row count to the parent.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab

import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.orders.cancelSpotOrderConfirmationDialog
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.orders.core.OrderItemCard
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.orders.core.OrdersHistoryMarketSheet
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheet
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.rememberBottomSheetState
import com.garlania.bit24.presentation.spotTab.childTabs.component.CancelOrderTypeSelector
import com.garlania.bit24.presentation.spotTab.childTabs.component.getTitle
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/**
 * The spot tab's open orders: the cancel-by-type row over the paged orders, each with its cancel
 * button; the type chooser sheet and the cancel confirmations (one order, or every open order of
 * the chosen type). The list's size is reported through [onOpenOrdersCountReceived].
 */
@Composable
fun OpenOrdersTabScreen(
    navController: NavHostController,
    onOpenOrdersCountReceived: (String) -> Unit,
    model: OpenOrdersTabViewModel = hiltViewModel(),
) {
    // The sheets' expand and collapse are suspend calls, so handlers launch them in this scope,
    // which is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Cancel type, order detail and market sheets each have their own state, so any one can open
    // without touching the others.
    val cancelTypeSheetState = rememberBottomSheetState()
    val orderDetailSheetState = rememberBottomSheetState()
    val marketSheetState = rememberBottomSheetState()
    // Collected once here because both the count effect and CommonScreen need the same state.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // Null while there is no model or a page is loading, so the parent is not given a mid-load
    // size. For example, with 20 rows loaded and the next page in flight the count is null; once
    // 15 more arrive it is 35. It counts loaded rows only.
    val count = uiState.value.uiModel?.paging?.takeIf { !it.isLoading }?.items?.size
    // Keyed on count, so it reruns only when the number changes. A null count reports nothing and
    // leaves the last reported value in place.
    LaunchedEffect(count) { count?.let { onOpenOrdersCountReceived(it.toString()) } }

    // The list's empty text is noItemFound when filters are active, otherwise
    // still_no_open_orders. The cancel-by-type button is enabled only for a non-empty, settled and
    // error-free list.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(OpenOrdersTabUiAction.OnRefresh) },
        topBar = { uiModel ->
            val paging = uiModel?.paging
            OrdersHistoryFilterRow(
                showCancel = true,
                showDateRange = false,
                // The market filter (the compiled filter content's market button).
                marketOverride = uiModel?.selectedMarket?.getPairSlash(),
                onMarketClicked = { scope.launch { marketSheetState.expand() } },
                showFilters = false,
                // Empty, loading or failed paging disables the cancel button.
                state = if (paging != null && paging.items.isNotEmpty() && !paging.isLoading && !paging.isError) ViewState.Content else ViewState.Disabled,
                onCancelClicked = { scope.launch { cancelTypeSheetState.expand() } },
                onFiltersClicked = {},
            )
        },
        listContent = { uiModel, _ ->
            spotOrderItems(uiModel?.paging, if (uiModel?.hasActiveFilters() == true) R.string.noItemFound else R.string.still_no_open_orders, { model.sendAction(OpenOrdersTabUiAction.GetOrders) }) { order ->
                OrderItemCard(
                    order = order,
                    tabType = SpotTradeTab.OpenOrders,
                    onActionClicked = { model.sendAction(OpenOrdersTabUiAction.OnCancelOrderClicked(order)) },
                    onOrderClicked = {
                        model.sendAction(OpenOrdersTabUiAction.OnOrderHistoryClicked(order))
                        scope.launch { orderDetailSheetState.expand() }
                    },
                )
            }
        },
        bottomSheetContent = { uiModel ->
            OrdersHistoryMarketSheet(marketSheetState, uiModel?.selectedMarket) { model.sendAction(OpenOrdersTabUiAction.OnSelectedMarket(it)) }
            Bit24ProBottomSheet(sheetState = cancelTypeSheetState) {
                // The collapse is launched and the action is sent at once, without waiting for the
                // sheet to finish closing.
                CancelOrderTypeSelector(
                    onTypeSelected = { type ->
                        scope.launch { cancelTypeSheetState.collapse() }
                        model.sendAction(OpenOrdersTabUiAction.OnCancelOrderTypeClicked(type))
                    },
                    onDismiss = { scope.launch { cancelTypeSheetState.collapse() } },
                )
            }
            Bit24ProBottomSheet(sheetState = orderDetailSheetState) {
                // The sheet has content only after an order has been clicked. onDismissSheet only
                // collapses it, while onDismiss also sends OnOrderCancelled.
                uiModel?.selectedOrderId?.let { orderId ->
                    SpotOrderDetailSheet(
                        orderId = orderId,
                        isManual = true,
                        // A cancel from the sheet closes it and reloads the list.
                        onDismiss = {
                            scope.launch { orderDetailSheetState.collapse() }
                            model.sendAction(OpenOrdersTabUiAction.OnOrderCancelled)
                        },
                        onDismissSheet = { scope.launch { orderDetailSheetState.collapse() } },
                    )
                }
            }
            uiModel?.selectedOrderToCancel?.let { order ->
                cancelSpotOrderConfirmationDialog(
                    title = stringResource(R.string.deletingOrder, order.id),
                    description = stringResource(R.string.areYouSureToDeleteOrder, order.baseCoin?.symbol.orPlaceholder("-"), order.quoteCoin?.symbol.orPlaceholder("-")),
                    onDismissDialog = { model.sendAction(OpenOrdersTabUiAction.OnDismissCancelOrder) },
                    viewState = uiModel.cancelButtonViewState,
                    onCancel = { model.sendAction(OpenOrdersTabUiAction.OnConfirmCancelOrderClicked) },
                )
            }
            uiModel?.selectedOrderTypeToCancel?.let { type ->
                cancelSpotOrderConfirmationDialog(
                    title = stringResource(R.string.cancelOpenOrders),
                    description = type.getTitle(),
                    onDismissDialog = { model.sendAction(OpenOrdersTabUiAction.OnDismissCancelOrder) },
                    viewState = uiModel.cancelTypeButtonViewState,
                    onCancel = { model.sendAction(OpenOrdersTabUiAction.OnConfirmCancelOrderByTypeClicked) },
                )
            }
        },
    )
}

/**
 * The spot tab's paged rows: each item of [paging], the next page asked for at the last row until
 * the end is reached, and [emptyText] when nothing is listed.
 */
internal fun <T : Any> LazyListScope.spotOrderItems(
    paging: PagingState<T>?,
    @StringRes emptyText: Int,
    onNextPage: () -> Unit,
    item: @Composable (T) -> Unit,
) {
    // With no paging yet nothing is added, neither rows nor the empty view.
    paging ?: return
    // The guard on callPagingApi means reaching the last row again during a load, or after the
    // end, does not call onNextPage.
    addPagingItems(
        pagingState = paging,
        callPagingApi = { if (!paging.endReached && !paging.isLoading) onNextPage() },
        content = { order, _ -> item(order) },
        emptyContent = { Bit24ProEmptyView(titleResId = emptyText) },
        showDividers = false,
    )
}
