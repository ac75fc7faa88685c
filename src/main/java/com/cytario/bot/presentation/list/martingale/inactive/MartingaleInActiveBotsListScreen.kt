/*
 * Builds the inactive Martingale bots list by handing CommonScreen the view model's
 * lifecycle-aware state, its event stream and sendAction as the action handler, together with slot
 * lambdas for the top bar, filter row, list and secondary sheet. Pull-to-refresh and every
 * market-filter choice become actions sent back to the view model. The filter row and the filter
 * sheet share one bottom sheet state and one remembered coroutine scope, so the row's click
 * expands the same sheet that each sheet callback later hides.
 */
package com.cytario.bot.presentation.list.martingale.inactive

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * onDismiss may be null and is passed on unchanged as the empty-state login callback.
 */
@Composable
fun MartingaleInActiveBotsListScreen(
    navHostController: NavHostController,
    onDismiss: (() -> Unit)?,
    viewModel: MartingaleInActiveBotsListViewModel = hiltViewModel()
) {
    val listState = rememberLazyListState()
    val sheetState = rememberBottomSheetState()
    // Tied to the composition, so a sheet animation still running when the screen leaves
    // composition is cancelled.
    val scope = rememberCoroutineScope()

    // Collects only while the lifecycle is at least STARTED, so no state is gathered while the
    // screen is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val events = viewModel.uiEvent

    val backgroundColor = Bit24Theme.currentColorSystem().screenBackground
    // Only the top corners are rounded.
    val radius = RoundedCornerShape(
        topStart = currentProDimensions().cornerRadius, topEnd = currentProDimensions().cornerRadius
    )

    CommonScreen(
        radius = radius,
        backgroundColor = backgroundColor,
        isPullToRefreshEnabled = true,

        navHostController = navHostController,
        uiState = uiState,
        events = events,
        handleAction = viewModel::sendAction,

        listState = listState,
        onRefresh = {
            viewModel.sendAction(MartingaleInActiveBotsListUiAction.LoadActiveBots(isRefresh = true))
        },

        topBarContent = { _, _, _, _ ->
            EmptyStateContent(
                viewModel = viewModel,
                onLoginClick = onDismiss
            )
        },

        filterRowContent = { _, _, _ ->
            MartingaleInActiveBotsListFilterRowContent(
                onFilterClick = { scope.launch { sheetState.expand() } },
            )
        },

        contentRow = { _, _, _ ->
            ActiveBotsListContent(viewModel)
        },

        secondarySheetContent = { _, _, _, _ ->
            MarketFilterSheetContent(
                viewModel = viewModel,
                onAllMarketsSelected = {
                    scope.launch {
                        // hide suspends until the sheet is closed, so the filter change below is
                        // sent only after that; null means no market filter.
                        sheetState.hide()
                        viewModel.sendAction(MartingaleInActiveBotsListUiAction.ChangeSelectedMarketFilter(null))
                    }
                },
                onMarketSelected = { market: MarketListItem ->
                    scope.launch {
                        // Same order as above, but with the chosen market as the filter.
                        sheetState.hide()
                        viewModel.sendAction(MartingaleInActiveBotsListUiAction.ChangeSelectedMarketFilter(market))
                    }
                },
                onDismiss = { scope.launch { sheetState.hide() } },
            )
        },
    )
}
