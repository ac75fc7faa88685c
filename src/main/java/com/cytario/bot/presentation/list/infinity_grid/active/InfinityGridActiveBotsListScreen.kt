/*
 * Shows the list of active infinity grid bots by wiring the view model's UI state, effects and
 * actions into the shared CommonScreen, with pull-to-refresh, an empty state, a market filter
 * header and a bottom sheet for picking the filter. Each Int from pageFlow is forwarded to the
 * caller, and a tap on the header expands the sheet.
 */
package com.cytario.bot.presentation.list.infinity_grid.active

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
import com.cytario.core.ui.theme.currentProDimensions
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The nullable onSuggestLogin is passed unchanged to the empty content, and model defaults to the
 * Hilt-provided instance for the current ViewModel store owner.
 */
@Composable
internal fun InfinityGridActiveBotsListScreen(
    navHostController: NavHostController,
    onUpdateActiveBotsCount: (Int) -> Unit,
    onSuggestLogin: (() -> Unit)?,
    model: InfinityGridActiveBotsListViewModel = hiltViewModel(),
) {
    // Keying on Unit starts this collection once when the screen enters composition and cancels it
    // when the screen leaves, so recompositions do not restart it.
    LaunchedEffect(Unit) {
        model.pageFlow.collectLatest {
            onUpdateActiveBotsCount(it)
        }
    }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val bottomSheetState = rememberBottomSheetState()
    // The State object itself is passed on rather than its value, so CommonScreen reads the latest
    // state, and collection pauses while the lifecycle is below STARTED.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navHostController = navHostController,
        uiState = uiState,
        uiEffect = model.uiEffect,
        sendAction = model::sendAction,
        sheetShape = RoundedCornerShape(
            topStart = currentProDimensions.bottomSheetCornerRadius,
            topEnd = currentProDimensions.bottomSheetCornerRadius,
        ),
        sheetBackgroundColor = Bit24Theme.colors.bottomSheetBackground,
        isPullToRefreshEnabled = true,
        onRefresh = { model.refresh() },
        emptyContent = {
            InfinityGridActiveBotsEmptyContent(
                model = model,
                onSuggestLogin = onSuggestLogin,
            )
        },
        header = {
            MarketFilterHeader(
                onClick = { scope.launch { bottomSheetState.expand() } },
            )
        },
        listContent = { state, _ ->
            activeBotsItems(state = state, model = model)
        },
        listState = listState,
        sheetContent = {
            // The sheet is hidden first, then the chosen market filter is applied
            MarketFilterSheetContent(
                model = model,
                onClearFilter = {
                    scope.launch {
                        // collapse suspends, so if the scope is cancelled during it, the filter
                        // change below is never sent.
                        bottomSheetState.collapse()
                        // A null filter clears the current market selection.
                        model.sendAction(InfinityGridActiveBotsListUiAction.ChangeSelectedMarketFilter(null))
                    }
                },
                onSelectFilter = { marketItem ->
                    scope.launch {
                        bottomSheetState.collapse()
                        model.sendAction(
                            InfinityGridActiveBotsListUiAction.ChangeSelectedMarketFilter(
                                marketItem
                            )
                        )
                    }
                },
                onDismiss = {
                    scope.launch { bottomSheetState.collapse() }
                },
            )
        },
    )
}
