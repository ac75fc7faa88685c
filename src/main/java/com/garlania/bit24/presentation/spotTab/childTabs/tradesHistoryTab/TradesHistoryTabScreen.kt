package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * This screen wires the header buttons and list rows to four bottom sheets. Sheet open and close
 * calls are suspend calls, so each runs in a coroutine launched from the composition scope.
 */
@Composable
fun TradesHistoryTabScreen(
    navController: NavHostController,
    viewModel: TradesHistoryTabViewModel = hiltViewModel()
) {

    // This scope is tied to the composition, so a sheet animation still running when the screen
    // leaves is cancelled.
    val scope = rememberCoroutineScope()

    // Each sheet has its own state, held across recompositions, so the sheets open and close on
    // their own. The names do not match the sheets they drive: this one backs the filters sheet
    // and loadMorePagingSheetState backs the date range sheet.
    val orderDetailsSheetState = rememberBottomSheetState()
    val openOrdersSheetState = rememberBottomSheetState()
    val loadMorePagingSheetState = rememberBottomSheetState()
    val bottomDialogSheetState = rememberBottomSheetState()

    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        navController = navController,
        uiStatement = uiState,
        uiEffect = viewModel.effects,
        onAction = viewModel::sendAction,
        contentShape = RoundedCornerShape(
            topStart = currentProDimensions.contentCornerRadius,
            topEnd = currentProDimensions.contentCornerRadius
        ),
        showProTransparentHeader = true,
        onRefresh = { viewModel.sendAction(TradesHistoryTabUiAction.OnRefresh) },
        screenContent = {
            TradesHistoryTabHeader(
                onFiltersClick = { scope.launch { orderDetailsSheetState.expand() } },
                onDateClick = { scope.launch { loadMorePagingSheetState.expand() } },
                onOpenOrdersClick = { scope.launch { openOrdersSheetState.expand() } },
            )
        },
        listContent = { state, _ ->
            val onOrderHistoryClicked: () -> Unit = {
                scope.launch { bottomDialogSheetState.expand() }
            }
            tradesHistoryItems(
                uiState = state,
                onAction = viewModel::sendAction,
                onOrderHistoryClicked = onOrderHistoryClicked,
            )
        },
        bottomSheetContent = {
            BottomSheet(state = bottomDialogSheetState) {
                OrderHistorySheetContent(
                    onCloseClick = { scope.launch { bottomDialogSheetState.collapse() } },
                )
            }
            BottomSheet(state = orderDetailsSheetState) {
                TradesHistoryFiltersSheetContent(
                    // the sheet is closed first, then the chosen filters are sent
                    onApplyClick = { side, type, status ->
                        scope.launch {
                            // collapse() suspends until the sheet animation ends, so the action is
                            // sent only after the sheet is fully closed, and both steps run in the
                            // same launched coroutine.
                            orderDetailsSheetState.collapse()
                            viewModel.sendAction(TradesHistoryTabUiAction.OnSelectedFilters(side, type, status))
                        }
                    },
                    onDeclineClick = {
                        scope.launch {
                            orderDetailsSheetState.collapse()
                            viewModel.sendAction(TradesHistoryTabUiAction.OnDeclineFilters)
                        }
                    },
                    onDismiss = { scope.launch { orderDetailsSheetState.collapse() } },
                )
            }
            BottomSheet(state = openOrdersSheetState) {
                // Close, done and dismiss all only collapse this sheet, and none of them sends an
                // action.
                OpenOrdersSheetContent(
                    onCloseClick = { scope.launch { openOrdersSheetState.collapse() } },
                    onDoneClick = { scope.launch { openOrdersSheetState.collapse() } },
                    onDismiss = { scope.launch { openOrdersSheetState.collapse() } },
                )
            }
            BottomSheet(state = loadMorePagingSheetState) {
                DateRangeSheetContent(
                    onDateSelected = { range ->
                        scope.launch {
                            // A chosen range closes the sheet before the action is sent; sending
                            // null for the range on clear means the same action both sets and
                            // removes the date filter.
                            loadMorePagingSheetState.collapse()
                            viewModel.sendAction(TradesHistoryTabUiAction.OnDateSelected(range))
                        }
                    },
                    onClearClick = {
                        scope.launch {
                            loadMorePagingSheetState.collapse()
                            viewModel.sendAction(TradesHistoryTabUiAction.OnDateSelected(null))
                        }
                    },
                    onDismiss = { scope.launch { loadMorePagingSheetState.collapse() } },
                )
            }
        },
    )
}
