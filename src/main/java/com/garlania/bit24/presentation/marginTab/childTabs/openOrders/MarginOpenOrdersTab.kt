/*
 * Shows the margin open orders from the view model's ui state and turns every tap into a
 * MarginOpenOrdersTabUiAction sent back to the view model. CommonScreen supplies a nullable ui
 * model to the top bar, list and sheet lambdas. The edit-limits sheet and the cancel dialog appear
 * only while fields of that model say so. The market sheet's open state lives only in this
 * composition. Separately, a long-running effect pushes the open order count to the parent on each
 * state emission.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.margin.core.model.LimitsDataModel
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetContent
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.util.common.ext.parseBigDecimal
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.orders.cancelSpotOrderConfirmationDialog
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.orders.core.OrdersHistoryMarketSheet
import com.cytario.orders.core.margin.MarginOpenOrderItem
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.spotOrderItems
import ir.myter.bit24.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

/**
 * The margin tab's open orders: the cancel-all row over the paged open orders, each with its
 * cancel button, and the cancel confirmation (one order, or every open order when none is chosen).
 * The count is reported through [onOpenOrdersSizeChanged] for the tab's badge.
 */
@Composable
internal fun MarginOpenOrdersTab(
    navController: NavHostController,
    onOpenOrdersSizeChanged: (String) -> Unit,
    viewModel: MarginOpenOrdersTabViewModel
) {
    // A missing ui model is reported to the parent as "0" rather than skipped.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collection starts once when the tab enters composition and is
        // cancelled when it leaves, not on recomposition. The map has no distinct filter, so the
        // parent can be called again with the same count whenever another part of the state
        // changes.
        viewModel.uiState
            .map { it.uiModel?.openOrdersCount }
            .collectLatest { size ->
                onOpenOrdersSizeChanged(size ?: "0")
            }
    }
    // Expanding the market sheet runs as a coroutine, so the click handler launches it in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()
    // Unlike the limits sheet and the cancel dialog, the market sheet's open or closed state is
    // not in the ui model and is lost when this composable leaves composition.
    val marketSheetState = rememberBottomSheetState()
    // The ui model can be null before any state arrives, so each lambda below falls back. The
    // cancel-all button is disabled, the list is given null paging, and no sheet or dialog is
    // shown.
    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        onRefresh = { viewModel.sendAction(MarginOpenOrdersTabUiAction.OnRefresh) },
        topBar = { uiModel ->
            OrdersHistoryFilterRow(
                showCancel = true,
                showDateRange = false,
                // The market filter (the compiled filter content's market button).
                marketOverride = uiModel?.selectedMarket?.getPairSlash(),
                onMarketClicked = { scope.launch { marketSheetState.expand() } },
                showFilters = false,
                state = uiModel?.cancelAllButtonViewState ?: com.cytario.core.ui.component.ViewState.Disabled,
                onCancelClicked = { viewModel.sendAction(MarginOpenOrdersTabUiAction.OnCancelAllOrdersClicked) },
                onFiltersClicked = {},
            )
        },
        listContent = { uiModel, _ ->
            spotOrderItems(uiModel?.paging, R.string.empty_orders_list_text, { viewModel.sendAction(MarginOpenOrdersTabUiAction.GetOpenOrders) }) { order ->
                MarginOpenOrderItem(
                    order = order,
                    showEdit = order.tpSlIsEditable,
                    onCancelClick = { viewModel.sendAction(MarginOpenOrdersTabUiAction.OnCancelOrderClicked(order)) },
                    onEditProfitAndLoss = { viewModel.sendAction(MarginOpenOrdersTabUiAction.ShowEditLimitsSheet(order)) },
                )
            }
        },
        bottomSheetContent = { model ->
            OrdersHistoryMarketSheet(marketSheetState, model?.selectedMarket) { viewModel.sendAction(MarginOpenOrdersTabUiAction.OnSelectedMarket(it)) }
            val order = model?.selectedMarginOrder
            if (model?.limitsSheetState == BottomSheetValue.Expanded && order != null) {
                // The order's take-profit and stop-loss; an update closes the sheet and reloads the orders.
                Bit24ProBottomSheet(
                    sheetState = rememberBottomSheetState(BottomSheetValue.Expanded),
                    onDismiss = { viewModel.sendAction(MarginOpenOrdersTabUiAction.DismissEditLimitsSheet) },
                ) {
                    // Missing coin symbols and percentages become empty strings. Only
                    // MarginOrderSide.SELL maps to Sell, and every other side is treated as Buy.
                    // onLimitsReady and onHasLiquidityRisk do nothing, so onClose is the only path
                    // back to the view model. It first dismisses the sheet and then refreshes, and
                    // the refresh reloads the list with any new take-profit or stop-loss. Because
                    // the sheet's state is created already expanded, it opens as soon as
                    // limitsSheetState becomes Expanded.
                    ProfitLossSheetContent(
                        baseCoinSymbol = order.baseCoin?.symbol.orEmpty(),
                        quoteCoinSymbol = order.quoteCoin?.symbol.orEmpty(),
                        type = EditTpSlType.Order(order),
                        leverage = order.leverage.parseBigDecimal(),
                        side = if (order.side == MarginOrderSide.SELL) SpotTradeSide.Sell else SpotTradeSide.Buy,
                        limits = LimitsDataModel(
                            takeProfit = order.takeProfit,
                            takeProfitPercentage = order.takeProfitPercent.orEmpty(),
                            stopLoss = order.stopLoss,
                            stopLossPercentage = order.stopLossPercent.orEmpty(),
                        ),
                        onLimitsReady = {},
                        onHasLiquidityRisk = {},
                        onClose = {
                            viewModel.sendAction(MarginOpenOrdersTabUiAction.DismissEditLimitsSheet)
                            viewModel.sendAction(MarginOpenOrdersTabUiAction.OnRefresh)
                        },
                    )
                }
            }
            if (model?.showCancelOrderDialog == true) {
                // The same confirm action is sent in both cases, so the view model must tell one
                // order from all orders by its own selectedOrderToCancel. With an order, the title
                // uses its market and the description uses its sideText and market. With none, the
                // fixed cancel-all texts are used.
                val order = model.selectedOrderToCancel
                // Without a selected order the dialog asks to cancel all open orders
                cancelSpotOrderConfirmationDialog(
                    title = order?.let { stringResource(R.string.deletingOrder, it.market) } ?: stringResource(R.string.cancel_all_open_orders),
                    description = order?.let { stringResource(R.string.areYouSureYouWantToDeleteOrder, it.sideText, it.market) }
                        ?: stringResource(R.string.do_you_want_to_cancel_all_open_orders),
                    onDismissDialog = { viewModel.sendAction(MarginOpenOrdersTabUiAction.OnDismissCancelOrder) },
                    viewState = model.cancelButtonViewState,
                    onCancel = { viewModel.sendAction(MarginOpenOrdersTabUiAction.OnConfirmCancelOrderClicked) },
                )
            }
        },
    )
}
