/*
 * Shows margin position history by handing the view model's state, events and action sink to
 * CommonScreen. Buttons in the filter bar only open a sheet. Choices made in a sheet become view
 * model actions and return as new state. The coroutine scope and both sheet states are created
 * once here, shared by the bar that opens the sheets and the sheet content that closes them.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.orders.core.OrdersHistoryMarketSheet
import com.dokar.sheets.rememberBottomSheetState
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.spotOrderItems
import ir.myter.bit24.R
import kotlinx.coroutines.launch

/**
 * Screen for the margin positions history tab: the date range row over the paged positions (open,
 * closed and liquidated), and the date range sheet.
 */
@Composable
fun MarginPositionsHistoryTabScreen(
    navController: NavHostController,
    viewModel: MarginPositionsHistoryViewModel = hiltViewModel(),
) {
    // Sheet expand and collapse suspend, so click callbacks launch them in this composition-bound
    // scope.
    val scope = rememberCoroutineScope()
    // Remembered across recompositions, so the date button and DateSelectionSection act on the
    // same sheet.
    val dateFilterSheetState = rememberBottomSheetState()
    // Only expanded here; closing is left to OrdersHistoryMarketSheet.
    val marketSheetState = rememberBottomSheetState()

    // State is collected with lifecycle awareness, and the top bar is drawn only once uiModel is
    // non-null.
    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        onRefresh = { viewModel.sendAction(MarginPositionsHistoryTabUiAction.OnRefresh) },
        topBar = { uiModel ->
            uiModel?.let {
                // Cancel and extra filters are hidden, so only the market and date range buttons
                // act.
                OrdersHistoryFilterRow(
                    showCancel = false,
                    // The market filter (the compiled filter content's market button).
                    marketOverride = it.selectedMarket?.getPairSlash(),
                    onMarketClicked = { scope.launch { marketSheetState.expand() } },
                    showFilters = false,
                    range = it.selectedDate,
                    onDateRangeClicked = { scope.launch { dateFilterSheetState.expand() } },
                    onFiltersClicked = {},
                )
            }
        },
        listContent = { uiModel, _ ->
            spotOrderItems(uiModel?.paging, R.string.empty_positions_list_text, { viewModel.sendAction(MarginPositionsHistoryTabUiAction.GetPositions) }) { position ->
                PositionHistoryItem(position = position)
            }
        },
        bottomSheetContent = { uiModel ->
            OrdersHistoryMarketSheet(marketSheetState, uiModel?.selectedMarket) { viewModel.sendAction(MarginPositionsHistoryTabUiAction.OnSelectedMarket(it)) }
            Bit24ProBottomSheet(sheetState = dateFilterSheetState) {
                // Selecting and cancelling both collapse the sheet and send an action; cancelling
                // sends a null range to clear the date filter, while dismiss only collapses.
                DateSelectionSection(
                    onSelectedRange = { range ->
                        scope.launch { dateFilterSheetState.collapse() }
                        viewModel.sendAction(MarginPositionsHistoryTabUiAction.OnDateSelected(range))
                    },
                    range = uiModel?.selectedDate,
                    index = 0,
                    onCancelRange = {
                        scope.launch { dateFilterSheetState.collapse() }
                        viewModel.sendAction(MarginPositionsHistoryTabUiAction.OnDateSelected(null))
                    },
                    onDismiss = { scope.launch { dateFilterSheetState.collapse() } },
                )
            }
        },
    )
}
