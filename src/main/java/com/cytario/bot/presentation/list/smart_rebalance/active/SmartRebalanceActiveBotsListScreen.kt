/*
 * Shows the smart-rebalance active bots list inside the shared CommonScreen scaffold. The view
 * model's uiState and uiEvents feed the scaffold, and user actions go back through sendAction:
 * refresh, retry and market filter changes. A bottom sheet state held here is opened from the
 * filter row and closed from the market filter sheet. The active bot count is passed up to the
 * caller as it changes.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentDimensions
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The viewModel default comes from Hilt, so callers usually pass only navigation and the two
 * callbacks.
 */
@Composable
fun SmartRebalanceActiveBotsListScreen(
    navHostController: NavHostController,
    onUpdateActiveBotsCount: (Int) -> Unit,
    onLoginClick: () -> Unit,
    viewModel: SmartRebalanceActiveBotsListViewModel = hiltViewModel()
) {
    // These remembered states survive recomposition, so scroll position, coroutine scope and sheet
    // state are not reset on each redraw.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetState()
    // Collecting with lifecycle stops the flow collection while the screen's lifecycle is below
    // STARTED and resumes it when it returns.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val uiEvents = viewModel.uiEvents
    val colorSystem = Bit24Theme.currentColorSystem()

    // The Unit key starts this collector once when the screen enters composition, not on every
    // recomposition. collectLatest cancels a callback that is still running when a newer count
    // arrives.
    LaunchedEffect(Unit) {
        viewModel.activeBotsCount.collectLatest {
            onUpdateActiveBotsCount(it)
        }
    }
    CommonScreen(
        navHostController = navHostController,
        listState = listState,
        uiState = uiState,
        uiEvents = uiEvents,
        retry = viewModel::sendAction,
        showFilterSection = true,
        showEmptyStateAndErrorInScrollableColumn = false,
        shape = RoundedCornerShape(
            topStart = currentDimensions().cornerRadiusLarge,
            topEnd = currentDimensions().cornerRadiusLarge
        ),
        surfaceColor = colorSystem.surfaceBackground,
        showActionSection = true,
        actionRunnerContent = {
            viewModel.sendAction(SmartRebalanceActiveBotsListUiAction.Refresh)
        },
        contentRenderer = {
            ActiveBotsListContent(
                viewModel = viewModel,
                onLoginClick = onLoginClick
            )
        },
        filterRowContent = {
            ActiveBotsFilterRow(
                onFilterClick = {
                    scope.launch { sheetState.expand() }
                }
            )
        },
        dialogRenderer = {
            MarketFilterBottomSheet(
                state = sheetState,
                viewModel = viewModel,
                // The sheet is collapsed first, then the market filter is applied
                onAllMarketsClick = {
                    scope.launch {
                        sheetState.collapse()
                        // This runs only after the suspending collapse returns. If the scope is
                        // cancelled mid-collapse, for example when the screen leaves composition,
                        // the filter change is not sent.
                        viewModel.sendAction(
                            SmartRebalanceActiveBotsListUiAction.ChangeSelectedMarketFilter(null)
                        )
                    }
                },
                onMarketClick = { market: MarketListItem ->
                    scope.launch {
                        // The same order applies as for all markets, but the picked market is
                        // passed instead of null.
                        sheetState.collapse()
                        viewModel.sendAction(
                            SmartRebalanceActiveBotsListUiAction.ChangeSelectedMarketFilter(market)
                        )
                    }
                },
                onDismiss = {
                    scope.launch { sheetState.collapse() }
                }
            )
        },
        lazyListBuilder = { state, _ ->
            activeBotsItems(uiState = state, viewModel = viewModel)
        }
    )
}
