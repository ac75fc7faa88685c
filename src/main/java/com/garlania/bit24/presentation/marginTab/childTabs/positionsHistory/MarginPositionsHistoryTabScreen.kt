package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * Screen for the margin positions history tab, with history, sources and date filter sheets opened
 * from the filter row.
 */
@Composable
fun MarginPositionsHistoryTabScreen(
    navController: NavHostController,
    viewModel: MarginPositionsHistoryViewModel = hiltViewModel(),
) {
    // All sheet expand and collapse calls suspend, so they are launched in this composition-bound
    // scope, which is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Each filter has its own sheet state, so opening one sheet does not change the others.
    val historyFilterSheetState = rememberBottomSheetState()
    val dateFilterSheetState = rememberBottomSheetState()
    val sourcesFilterSheetState = rememberBottomSheetState()
    // Collection pauses while the lifecycle is below STARTED, so the state is not updated while
    // the screen is in the background.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val effects = viewModel.effects
    // Remembered per viewModel so the same lambda instance is passed on every recomposition
    // instead of a new bound reference each time.
    val action: (MarginPositionsHistoryTabUiAction) -> Unit = remember(viewModel) { viewModel::sendAction }

    CommonScreen(
        navController = navController,
        state = state,
        effects = effects,
        sendAction = action,
        onTabIndicatorDataHint = true,
        shape = RoundedCornerShape(
            topStart = currentProDimensions.sheetCornerRadius,
            topEnd = currentProDimensions.sheetCornerRadius,
        ),
        onBottomSheetDismissAction = { viewModel.onBottomSheetDismiss() },
        topContent = {
            com.garlania.bit24.presentation.marginTab.components.TopAdditionalContent(
                viewModel
            )
        },
        filterRowContent = {
            FilterRowContent(
                onHistoryFilterClick = { scope.launch { historyFilterSheetState.expand() } },
                onSourcesFilterClick = { scope.launch { sourcesFilterSheetState.expand() } },
                onDateFilterClick = { scope.launch { dateFilterSheetState.expand() } },
            )
        },
        sourcesFilterOptionSelectCallback = { option, position, selected ->
            viewModel.onSourcesFilterOptionSelected(option, position, selected)
        },
        bottomSheets = {
            val collapseDateRangePickerBottomSheet: () -> Unit = {
                scope.launch { dateFilterSheetState.collapse() }
            }
            HistoryFilterBottomContent(
                sheetState = historyFilterSheetState,
                onApplyFilters = { side: MarginOrderSide, status: MarginPositionStatus ->
                    scope.launch {
                        // Waits until the filters are applied before hiding the sheet.
                        viewModel.sendAction(
                            MarginPositionsHistoryTabUiAction.OnSelectedFilters(side, status)
                        ).join()
                        // Runs only after join() returns, so the sheet stays open until the
                        // OnSelectedFilters job completes; a failing job cancels this coroutine
                        // and leaves the sheet expanded.
                        historyFilterSheetState.collapse()
                    }
                },
                onDeclineAllFilters = {
                    scope.launch {
                        // Unlike apply, decline collapses first and then sends the action without
                        // waiting, so the sheet hides before the reset is processed.
                        historyFilterSheetState.collapse()
                        viewModel.sendAction(MarginPositionsHistoryTabUiAction.OnDeclineAllFilters)
                    }
                },
                onDismiss = { scope.launch { historyFilterSheetState.collapse() } },
            )
            SourcesFilterBottomContent(
                sheetState = sourcesFilterSheetState,
                onApply = { scope.launch { sourcesFilterSheetState.collapse() } },
                onReset = { scope.launch { sourcesFilterSheetState.collapse() } },
                onDismiss = { scope.launch { sourcesFilterSheetState.collapse() } },
            )
            DatesFilterBottomContent(
                sheetState = dateFilterSheetState,
                onDismiss = collapseDateRangePickerBottomSheet,
            )
        },
    )
}
