/*
 * Shows the inactive spot grid bots screen by wiring one view model into the shared CommonScreen
 * frame. UI state is collected here and handed over with the view model's event stream. User
 * intents reach the view model only through sendAction, including Refresh from actionInvoker and
 * market filter changes from the sheet. The list rows, filter row and market filter sheet are
 * supplied as slots. The filter row and the sheet share one bottom sheet state and one coroutine
 * scope created here.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

@Composable
fun SpotGridInActiveBotsListScreen(
    navHostController: NavHostController,
    onBackClick: () -> Unit,
    viewModel: SpotGridInActiveBotsListViewModel = hiltViewModel(),
) {
    // List state, scope and sheet state are remembered so they survive recomposition, and the same
    // scope and sheet state reach both the filter row and the sheet callbacks.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val bottomSheetState = rememberBottomSheetState()
    // collectAsStateWithLifecycle stops collecting while the screen is below the started lifecycle
    // state.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navHostController = navHostController,
        state = state,
        event = viewModel.uiEvent,
        handleListInitialBgColor = Bit24Theme.currentColorSystem().listBackground,
        sendAction = viewModel::sendAction,
        handleListRoundedCorner = RoundedCornerShape(
            topStart = currentProDimensions().listCornerRadius,
            topEnd = currentProDimensions().listCornerRadius,
        ),
        actionInvoker = {
            viewModel.sendAction(SpotGridInActiveBotsListUiAction.Refresh)
        },
        customScreenContent = {
            ScreenContentRenderer(
                viewModel = viewModel,
                onBackClick = onBackClick
            )
        },
        searchContent = {
            SpotGridInActiveBotsListFilterRowContent(
                bottomSheetState,
                scope,
            )
        },
        listContentBuilder = { pagingState, callPagingApi ->
            addSpotGridInActiveListItems(
                viewModel = viewModel,
                pagingState = pagingState,
                callPagingApi = callPagingApi,
            )
        },
        listState = listState,
        bottomSheetContent = {
            SpotGridInActiveBotsListMarketFilterSheet(
                onClearFilter = {
                    scope.launch {
                        bottomSheetState.d()
                        // Passing null clears the market filter; the action is sent only after
                        // bottomSheetState.d() returns, because both run in order in one launched
                        // coroutine.
                        viewModel.sendAction(SpotGridInActiveBotsListUiAction.ChangeSelectedMarketFilter(null))
                    }
                },
                onMarketSelected = { item: MarketListItem ->
                    scope.launch {
                        bottomSheetState.d()
                        // The chosen market item becomes the new filter, sent in the same order
                        // after the sheet state call.
                        viewModel.sendAction(SpotGridInActiveBotsListUiAction.ChangeSelectedMarketFilter(item))
                    }
                },
                onDismiss = {
                    scope.launch { bottomSheetState.d() }
                },
            )
        },
        handleScreenBg = Color.Transparent,
        showFilterIcon = true,
    )
}
