/*
 * Shows the bots' past orders as a paged list inside CommonScreen, with a top row that opens a
 * market sheet and a date-range sheet, and a detail sheet for a tapped order. Every user choice
 * goes to the view model as a BotOrdersHistoryTabUiAction through sendAction, and the screen
 * redraws from uiState. Three sheet states are remembered here and opened by launching on the
 * composition's coroutine scope, since expand and collapse suspend. Tapping an order runs
 * showOrderDetails, which sends the order before it expands the detail sheet.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.orders.core.BotHistoryItem
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.orders.core.OrdersHistoryMarketSheet
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheet
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.dokar.sheets.rememberBottomSheetState
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.spotOrderItems
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/**
 * The bots tab's orders history: the date range row over the bots' past orders, paged, the date
 * range sheet, and a past order's detail sheet (its spot order; OrdersHistorySpotDetailContent in
 * source form), opened by the order's details (LaunchTradeDetailsAction).
 */
@Composable
internal fun BotOrdersHistoryTab(
    viewModel: BotOrdersHistoryTabViewModel = hiltViewModel(),
) {
    // Tied to this composition, so sheet animations launched on it are cancelled when the tab
    // leaves composition.
    val scope = rememberCoroutineScope()
    // Each sheet keeps its own state, so one sheet's expand or collapse does not touch the others.
    val dateSheetState = rememberBottomSheetState()
    val detailSheetState = rememberBottomSheetState()
    val marketSheetState = rememberBottomSheetState()

    // For an empty list, the message is noItemFound when hasActiveFilters() is true and
    // botStillHasNoOrders otherwise; a null uiModel counts as having no filters.
    CommonScreen(
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        onRefresh = { viewModel.sendAction(BotOrdersHistoryTabUiAction.OnRefresh) },
        topBar = { uiModel ->
            uiModel?.let {
                // The row is drawn only once uiModel is non-null; marketOverride is null while no
                // market is selected, and with showFilters false and a no-op onFiltersClicked the
                // row only opens the market and date sheets.
                OrdersHistoryFilterRow(
                    showCancel = false,
                    // The market filter (the compiled filter content's market button).
                    marketOverride = it.selectedMarket?.getPairSlash(),
                    onMarketClicked = { scope.launch { marketSheetState.expand() } },
                    showFilters = false,
                    range = it.selectedDate,
                    onDateRangeClicked = { scope.launch { dateSheetState.expand() } },
                    onFiltersClicked = {},
                )
            }
        },
        listContent = { uiModel, _ ->
            spotOrderItems(
                uiModel?.pagingState,
                if (uiModel?.hasActiveFilters() == true) R.string.noItemFound else R.string.botStillHasNoOrders,
                { viewModel.sendAction(BotOrdersHistoryTabUiAction.GetOrders) },
            ) { order ->
                BotHistoryItem(
                    order = order,
                    tabType = BotTabType.OrdersHistory,
                    onOrderHistoryClick = { scope.launch { showOrderDetails(viewModel, order, detailSheetState) } },
                )
            }
        },
        bottomSheetContent = { uiModel ->
            OrdersHistoryMarketSheet(marketSheetState, uiModel?.selectedMarket) { viewModel.sendAction(BotOrdersHistoryTabUiAction.OnSelectedMarket(it)) }
            Bit24ProBottomSheet(sheetState = detailSheetState) {
                // Empty until uiModel holds an order for details; dismissing only collapses the
                // sheet and sends no action to the view model.
                uiModel?.selectedBotForDetails?.let { order ->
                    SpotOrderDetailSheet(
                        orderId = order.proId.orPlaceholder("-"),
                        isManual = false,
                        strategyName = order.botTypeStr,
                        onDismissSheet = { scope.launch { detailSheetState.collapse() } },
                    )
                }
            }
            Bit24ProBottomSheet(sheetState = dateSheetState) {
                // Picking or cancelling a range launches the collapse and sends OnDateSelected
                // with the range or null at once, without waiting for the sheet to close;
                // onDismiss only collapses and sends nothing.
                DateSelectionSection(
                    onSelectedRange = { range ->
                        scope.launch { dateSheetState.collapse() }
                        viewModel.sendAction(BotOrdersHistoryTabUiAction.OnDateSelected(range))
                    },
                    range = uiModel?.selectedDate,
                    index = 0,
                    // A cleared range falls back to the last 90 days in the view model.
                    onCancelRange = {
                        scope.launch { dateSheetState.collapse() }
                        viewModel.sendAction(BotOrdersHistoryTabUiAction.OnDateSelected(null))
                    },
                    onDismiss = { scope.launch { dateSheetState.collapse() } },
                )
            }
        },
    )
}
