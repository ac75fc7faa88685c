/*
 * Shows the prices list with a search and filter toolbar and keeps the view model informed of what
 * the user sees and does. PricesScreen gets its view model from Hilt and passes results from the
 * filter sheet to it as FilterResult actions. It then hands the state, event flow and action
 * handler to CommonScreen, which draws Content with the current model. Content reads only the
 * model it is given and reports everything back through sendAction: which rows are visible,
 * whether the list is scrolling, socket start and stop as the lifecycle changes, toolbar input,
 * paging and row taps. State changes happen only in the view model, which then emits a new model.
 */
package com.cytario.price.presentation.prices

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.addPagingItems
import com.cytario.price.presentation.component.bottom_sheet.lite_price_filter.LitePriceFilterBottomSheetResult
import com.cytario.price.presentation.component.list_item.CoinListItem
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.price.presentation.component.PricesFixedToolbar
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Holds no screen state of its own apart from the list and focus handles, so the same model always
 * draws the same screen.
 */
@Composable
fun Content(
    model: PricesScreenUiModel,
    sendAction: (PricesScreenUiActions) -> Unit,
) {
    val listState = rememberLazyListState()

    // Read during composition because the filter click clears focus before it asks for the sheet,
    // which drops focus from the search field.
    val induseFocusManager = LocalFocusManager.current
    // The effect is keyed on listState, so one collector runs per list state. snapshotFlow
    // re-reads the visible indexes after each layout, and distinctUntilChanged sends only new
    // sets: scrolling from rows 3..9 to 4..10 sends one update.
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo
                .map { info -> info.index }
        }
            .distinctUntilChanged()
            .collect { visible ->
                sendAction(PricesScreenUiActions.UpdateVisibleItems(visible))
            }
    }
    // derivedStateOf makes readers recompose only when scrolling starts or stops, not on every
    // scroll offset change.
    val isScrolling by remember {
        derivedStateOf {
            listState.isScrollInProgress
        }
    }
    // The effect runs once with false on first composition, then again on each flip of
    // isScrolling, so the view model sees only start and stop.
    LaunchedEffect(isScrolling) {
        sendAction(PricesScreenUiActions.SetScrollState(isScrolling))
    }
    // With a null key the effect is not restarted by recomposition. StartSocket is sent on each
    // ON_START, and StopSocket on ON_STOP or when the screen leaves composition.
    LifecycleStartEffect(null) {
        sendAction(PricesScreenUiActions.StartSocket)
        onStopOrDispose {
            sendAction(PricesScreenUiActions.StopSocket)
        }
    }
    Column(Modifier) {
        PricesFixedToolbar(
            searchText = model.search.orEmpty(),
            onFilterIconClicked = {
                induseFocusManager.clearFocus()
                sendAction(PricesScreenUiActions.FilterClicked)
            },
            onSearchValueChanged = { text ->
                sendAction(PricesScreenUiActions.OnSearchValueChanged(text))
            },
            state = model,
            sendAction = sendAction,
        )
        // The empty state is drawn above the list, not in place of it, and the LazyColumn is still
        // composed below it.
        if (model.pagingState.isEmpty) {
            PricesEmptyState(uiModel = model)
        }
        LazyColumn(
            state = listState,
        ) {
            // The next page is asked for when the last row shows; the favourite star of a row
            // waits while its toggle runs.
            addPagingItems(
                pagingState = model.pagingState,
                callPagingApi = {
                    if (!model.pagingState.endReached && !model.pagingState.isLoading) {
                        // The guard reads the model from this composition, so no page is asked for
                        // while one is loading or after the last page.
                        sendAction(PricesScreenUiActions.GetCoinList)
                    }
                },
                content = { item, _ ->
                    CoinListItem(
                        modifier = Modifier,
                        coin = item,
                        market = model.selectedMarketSwitchType.value,
                        enabled = item !in model.favoritesLoading,
                        onChangeFavorite = { sendAction(PricesScreenUiActions.ToggleCoinFavorite(it)) },
                        timeInterval = model.selectedTimeIntervalOptions,
                        onItemClicked = { sendAction(PricesScreenUiActions.CoinClicked(it)) },
                    )
                },
            )
        }
    }
}

@Composable
fun PricesScreen(
    priceFilterResultRecipient: ResultRecipient<NavRoutes.Prices.LiteFilterBottomSheetRoute, LitePriceFilterBottomSheetResult>,
    pricesScreenViewModel: PricesScreenViewModel = hiltViewModel<PricesScreenViewModel>(),
) {
    // A canceled sheet leaves the current filters as they are.
    priceFilterResultRecipient.observeResult { result ->
        (result as? NavResult.Value)?.let {
            pricesScreenViewModel.sendAction(PricesScreenUiActions.FilterResult(it.value))
        }
    }
    val navController = LocalNavController.current
    // Collection pauses while the lifecycle is below STARTED, so the screen does not redraw in the
    // background.
    val uiState = pricesScreenViewModel.uiState.collectAsStateWithLifecycle()
    // Refresh sends its own action, and every other action goes straight to the view model.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = pricesScreenViewModel.looseStateFlow,
        onAction = pricesScreenViewModel::sendAction,
        onRefresh = { pricesScreenViewModel.sendAction(PricesScreenUiActions.Refresh) },
        content = { uiModel ->
            Content(model = uiModel, sendAction = { pricesScreenViewModel.sendAction(it) })
        },
    )
}
