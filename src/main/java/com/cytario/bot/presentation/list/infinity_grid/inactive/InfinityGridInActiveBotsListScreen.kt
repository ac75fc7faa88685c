/*
 * Shows the list of inactive infinity grid bots and wires its view model into the shared
 * CommonScreen. UI state is collected with lifecycle awareness, effects are passed through
 * unchanged, and every screen action goes to viewModel.sendAction. A floating button opens a
 * market filter bottom sheet. Choosing a market, or all markets, collapses the sheet in a
 * coroutine and then sends ChangeSelectedMarketFilter. Pull to refresh sends the Refresh action.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.bit24Dimensions
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

@Composable
fun InfinityGridInActiveBotsListScreen(
    navHostController: NavHostController,
    onBack: (() -> Unit)?,
    viewModel: InfinityGridInActiveBotsListViewModel = hiltViewModel(),
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetState()
    // Collection pauses while the lifecycle is below STARTED, so no state updates arrive while the
    // screen is in the background.
    val screenState = viewModel.uiState.collectAsStateWithLifecycle()
    val screenEffect = viewModel.effects
    val screenBgColor = Bit24Theme.currentColorSystem.screenBackground
    val shape = RoundedCornerShape(
        topStart = bit24Dimensions.cornerRadius,
        topEnd = bit24Dimensions.cornerRadius
    )

    // Keyed on viewModel, so the same lambda is reused across recompositions and rebuilt only when
    // the view model instance changes.
    val onRefresh = remember(viewModel) {
        {
            viewModel.sendAction(InfinityGridInActiveBotsListUiAction.Refresh)
            // The explicit Unit gives the lambda the type () -> Unit whatever sendAction returns.
            Unit
        }
    }
    // launch returns a Job, so the trailing Unit keeps this a () -> Unit callback; expand is
    // suspending and needs the scope.
    val onOpenSheet = {
        coroutineScope.launch {
            sheetState.expand()
        }
        Unit
    }
    // The sheet is hidden first, then the chosen market filter is applied.
    val onClickMarketItem = { marketItem: MarketListItem? ->
        coroutineScope.launch {
            sheetState.collapse()
            viewModel.sendAction(
                InfinityGridInActiveBotsListUiAction.ChangeSelectedMarketFilter(
                    market = marketItem
                )
            )
        }
        Unit
    }
    // A null market clears the filter so all markets are shown, using the same collapse-then-send
    // order as a single market.
    val onClickFilterItem: () -> Unit = {
        coroutineScope.launch {
            sheetState.collapse()
            viewModel.sendAction(
                InfinityGridInActiveBotsListUiAction.ChangeSelectedMarketFilter(
                    market = null
                )
            )
        }
        Unit
    }
    // Dismissing only hides the sheet and leaves the current filter unchanged.
    val onDismissSheet: () -> Unit = {
        coroutineScope.launch {
            sheetState.collapse()
        }
        Unit
    }

    CommonScreen(
        navController = navHostController,
        uiState = screenState,
        effects = screenEffect,
        onAction = viewModel::sendAction,
        shape = shape,
        backgroundColor = screenBgColor,
        isRefreshEnabled = true,
        onRefresh = onRefresh,
        topBar = {
            InfinityGridInActiveBotsListTopBar(
                viewModel = viewModel,
                onBack = onBack,
            )
        },
        floatingActionButton = {
            MarketFilterButton(onClick = onOpenSheet)
        },
        listContent = { uiState, _ ->
            infinityGridInActiveBotsItems(
                uiState = uiState,
                onAction = viewModel::sendAction,
            )
        },
        listState = listState,
        bottomSheet = {
            MarketFilterBottomSheet(
                state = sheetState,
                onAllMarketsClick = onClickFilterItem,
                onMarketClick = onClickMarketItem,
                onDismiss = onDismissSheet,
            )
        },
    )
}
