/*
 * Builds the markets screen from MarketsViewModel state. The UI state and one-off events go to
 * CommonScreen, which draws the list body and the sort sheet. Each user gesture becomes a
 * MarketsUiAction sent back through sendAction. The screen subscribes to live market updates when
 * it enters composition and unsubscribes when it leaves. The list body also runs
 * MarketsSearchFocusEffect, so focus clears whenever the model says search is not focused.
 */
package com.cytario.price.presentation.markets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import com.cytario.core.domain.model.MarketSortOption
import com.cytario.price.presentation.component.PricesFilterSheet
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.addPagingItems
import com.cytario.price.presentation.component.CoinCategoryListRow
import kotlinx.collections.immutable.toPersistentList

@Composable
fun MarketsScreen(model: MarketsViewModel = hiltViewModel()) {

    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so onDispose runs only when the screen leaves composition, not on
    // recomposition, and pairs with the subscribe sent below.
    DisposableEffect(key1 = Unit) {
        onDispose {
            model.sendAction(MarketsUiAction.UnsubscribeFromMarketsUpdates)
        }
    }

    // Subscription to updates starts once the screen is shown (the right-time action).
    LaunchedEffect(key1 = Unit) {
        model.sendAction(MarketsUiAction.SubscribeToMarketsUpdates)
    }

    val navController = LocalNavController.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // stops flowing while the screen is in the background.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(MarketsUiAction.Refresh) },
        content = { item ->
            MarketsSearchFocusEffect(item, focusManager)
            MarketsListContent(item, focusManager, model::sendAction)
        },
        // The sort sheet, while the model asks for it (the filter sheet content's compiled form).
        bottomSheetContent = { item ->
            if (item?.showFilterSheet == true) {
                // align needs a BoxScope receiver, which the bottomSheetContent lambda must
                // supply; it pins the sheet to the bottom centre.
                Box(Modifier.align(Alignment.BottomCenter)) {
                    // A null selected option shows Volume as chosen, and the watchlist switch is
                    // always passed as selected here.
                    PricesFilterSheet(
                        priceSortingOptions = item.sortingOptions,
                        selectedPriceSortingOption = item.selectedSortingOption ?: MarketSortOption.Volume,
                        switchWatchlistSelected = true,
                        onCloseBottomSheetClicked = { model.sendAction(MarketsUiAction.DismissFilterSheet) },
                        handleSortingListClick = { model.sendAction(MarketsUiAction.ChangeSortingOption(it)) },
                    )
                }
            }
        },
    )
}

/**
 * The search bar (its leading button opens the sort choices, or ends a search), the market switch
 * with the favourite and coin categories, and the paged markets; the next page is asked for when
 * the last row shows.
 */
@Composable
private fun MarketsListContent(
    model: MarketsUiModel,
    focusManager: FocusManager,
    sendAction: (MarketsUiAction) -> Unit,
) {
    Column(Modifier) {
        // onBack opens the sort sheet rather than navigating. onClear drops focus without forcing,
        // then cancels the search, so the model's isSearchFocused and the focused field agree.
        MarketsTopBar(
            searching = model.isSearchFocused,
            searchQuery = model.searchQuery,
            onQueryChange = { sendAction(MarketsUiAction.SearchQueryChanged(it)) },
            onBack = { sendAction(MarketsUiAction.OpenFilterSheet) },
            onClear = {
                focusManager.clearFocus(false)
                sendAction(MarketsUiAction.CancelSearch)
            },
            onFocusChanged = { sendAction(MarketsUiAction.SearchingFocusChanged(it.isFocused)) },
        )
        // CoinCategoryListRow takes a persistent list, so the model's category list is converted
        // on each recomposition.
        CoinCategoryListRow(
            isFavoriteCategoriesSelected = model.isFavoriteCategorySelected,
            isAllCategoriesSelected = model.hasNoCategoryFilter,
            selectedMarketSwitchType = model.selectedMarketSwitchType,
            selectedCoinCategoryIndex = model.selectedCoinCategoryIndex,
            coinCategoryList = model.coinCategoryList.toPersistentList(),
            onSelectFavoriteCategories = { sendAction(MarketsUiAction.SelectFavoriteCategory) },
            onSelectCoinCategory = { sendAction(MarketsUiAction.SelectCoinCategory(it)) },
            onToggleMarket = { sendAction(MarketsUiAction.ToggleMarket) },
        )
        // Each row treats a null isFavorite as false and passes the tapped market itself with the
        // favourite and details actions.
        LazyColumn {
            // callPagingApi fires as the last row shows. The guard skips the request once the end
            // is reached or a load is running, so scrolling does not stack duplicate LoadMarkets
            // actions.
            addPagingItems(
                pagingState = model.pagingState,
                callPagingApi = {
                    if (!model.pagingState.endReached && !model.pagingState.isLoading) {
                        sendAction(MarketsUiAction.LoadMarkets)
                    }
                },
                content = { market, _ ->
                    MarketItem(
                        market = market,
                        isFavorite = market.isFavorite == true,
                        onFavouriteIconClicked = { sendAction(MarketsUiAction.ToggleMarketFavourites(market)) },
                        onClick = { sendAction(MarketsUiAction.NavigateToMarketDetails(market)) },
                    )
                },
            )
        }
    }
}
