/*
 * Drives a markets list screen. User actions arrive as MarketsUiAction values through sendAction
 * and reduceState, which either edit the MarketsUiModel held in a sticky Success state or emit
 * one-off navigation and message states. Startup runs three steps in order: the login check, the
 * category load, then the first markets page. Sort, category, favourites, quote-coin and search
 * changes each reset the paging state before markets are loaded again. Pages come back through
 * onMarketsPage and onMarketsPageFailed, which fill the paging state's mutable item list and move
 * its page key. Socket updates and favourite toggles edit that same list in place, so all of them
 * share one list of rows.
 */
package com.cytario.price.presentation.markets

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.MarketSortOption
import com.cytario.core.domain.model.market_sort.sortDirection
import com.cytario.core.domain.model.market_sort.sortKey
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.ui.viewmodel.executeFlow
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.pro.markets.domain.entity.MarketCategory
import com.cytario.services.lite.core.domain.entity.CoinCategory
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.price.presentation.MarketSwitchType
import com.cytario.price.presentation.prices.PricesConstants
import com.cytario.pro.markets.domain.usecase.AddMarketToFavoriteUseCase
import com.cytario.pro.markets.domain.usecase.GetMarketCategoriesUseCase
import com.cytario.pro.markets.domain.usecase.GetMarketsListUseCase
import com.cytario.pro.markets.domain.usecase.RemoveMarketFromFavoritesUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.socket.pro.model.SocketEvent
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.textfield.debounceSearch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The initial state is a Success with isLoggedIn true, the Volume sort, the IRT quote and a paging
 * state already marked loading. The screen therefore shows a loading list until the login check in
 * init sets the real flag and the first page arrives.
 */
@HiltViewModel
class MarketsViewModel @Inject constructor(
    private val userUtil: UserUtil,
    private val getMarketsCategories: GetMarketCategoriesUseCase,
    private val getMarketsListUseCase: GetMarketsListUseCase,
    private val addMarketToFavoriteUseCase: AddMarketToFavoriteUseCase,
    private val removeMarketFromFavoritesUseCase: RemoveMarketFromFavoritesUseCase,
    private val proSocketManager: ProSocketManager,
) : BaseViewModel<MarketsUiModel, UiState<MarketsUiModel>, MarketsUiAction>(
    initialState = StickyState.Success(
        MarketsUiModel(
            isLoggedIn = true,
            selectedSortingOption = MarketSortOption.Volume,
            searchQuery = "",
            marketList = persistentListOf(),
            isSearchFocused = false,
            pagingState = PagingState(isLoading = true),
            showFilterSheet = false,
            sortingOptions = PricesConstants.sortingOptions,
            listOfFavouritesToggling = mutableStateListOf(),
            coinCategoryList = mutableStateListOf(),
            isFavoriteCategorySelected = false,
            selectedCoinCategory = null,
            selectedCoinCategoryIndex = null,
            selectedMarketSwitchType = MarketSwitchType.IRT
        )
    )
) {

    /**
     * Holds the markets request in flight. LoadMarkets cancels it before starting another, so an
     * older request, such as one for a previous search, cannot deliver its page after a newer one.
     */
    private var loadJob: Job? = null

    init {
        // Starts the startup chain. The login check sends LoadCategories, and the category step
        // sends LoadMarkets only when categories load successfully.
        sendAction(MarketsUiAction.CheckUserLoginState)

        // Socket updates are applied straight into the paging state's item list. No new state is
        // set for them.
        proSocketManager.subscribeToMarketUpdates
            .onEach { marketUpdate ->
                val index =
                    currentState().uiModel?.pagingState?.items?.indexOfFirst { it.id == marketUpdate.id }
                // An update for a market that is not among the loaded rows gives index -1 and is
                // dropped. A null index means there is no model.
                if (index != null && index >= 0) {
                    val item = currentState().uiModel?.pagingState?.items?.getOrNull(index = index)
                    // Replaces the row with the update but keeps the favourite flag of the row
                    // being replaced. A socket update therefore never changes the star; only the
                    // favourite calls and page loads set it.
                    currentState().uiModel?.pagingState?.items?.set(
                        index = index,
                        element = marketUpdate.copy(
                            isFavorite = item?.isFavorite
                        )
                    )
                }
            }.launchIn(viewModelScope)

        // Reload the markets once the typed search query settles
        debounceSearch(stateFlow,
            { it.uiModel?.searchQuery.orEmpty() },
            { sendAction(MarketsUiAction.LoadMarkets) },
            viewModelScope
        )
    }

    override fun reduceState(action: MarketsUiAction) {
        when (action) {
            // Joins the socket manager's Markets channel, whose updates reach the collector in
            // init. The call is launched in viewModelScope, so it ends with the ViewModel.
            MarketsUiAction.SubscribeToMarketsUpdates -> {
                viewModelScope.launch {
                    proSocketManager.subscribeToMarketUpdatesChannel(SocketEvent.Markets)
                }
            }

            MarketsUiAction.CheckUserLoginState -> {
                // Copies the model and changes only isLoggedIn, read from UserUtil. Favourite
                // toggles and the favourites category use this flag to decide between calling the
                // API and sending the user to authentication.
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            isLoggedIn = userUtil.isLoggedIn()
                        )
                    )
                )

                val action = MarketsUiAction.LoadCategories
                // Every login check also reloads the categories. Since LoadCategories then sends
                // LoadMarkets, Refresh repeats the whole startup chain.
                sendAction(action)
            }

            MarketsUiAction.Refresh -> {
                val action = MarketsUiAction.CheckUserLoginState
                sendAction(action)

                // Puts a fresh loading PagingState in place, so nextKey goes back to its default
                // and the page loaded at the end of the chain starts the list again.
                updateUiModel(
                    currentState().uiModel?.copy(
                        pagingState = PagingState(isLoading = true)
                    )
                )
            }

            MarketsUiAction.LoadCategories -> {
                // On success the category row is refilled and the first markets page is requested.
                // On failure or an exception only an error message state is set, and no markets
                // load is sent from here.
                executeFlow(flow = getMarketsCategories(), action = action,
                    onSuccess = { categories ->
                        // The categories are kept for the category row (as the markets callbacks'
                        // category handler kept them: id the name, title the Persian name).
                        (categories.data as? Pagination<MarketCategory>)?.results?.let { list ->
                            currentState().uiModel?.coinCategoryList?.apply {
                                // Refills the existing state list in the model instead of copying
                                // the model. If the data is not a Pagination of MarketCategory, or
                                // its results are null, the old categories stay.
                                clear(); addAll(list.map { CoinCategory(it.name, it.faName, it.slug) })
                            }
                        }
                        val loadMarketsAction = MarketsUiAction.LoadMarkets
                        sendAction(loadMarketsAction)
                    },
                    onFailed = { responseError ->
                        setState(
                            LooseState.ShowMessage(
                                isError = true, message = responseError.message
                            )
                        )
                    },
                    onExceptionError = { exception ->

                        setState(
                            LooseState.ShowMessage(
                                isError = true, message = exception.localizedMessage.orEmpty()
                            )
                        )
                    },
                    onLoading = {}
                )
            }

            is MarketsUiAction.SearchingFocusChanged -> {
                // Copies the model with the new focus flag. It is null only when there is no
                // model.
                val isSearchingFocused = currentState().uiModel?.copy(
                    isSearchFocused = action.focused
                )

                // A null model leaves the state as it is.
                if (isSearchingFocused != null) {
                    setState(StickyState.Success(isSearchingFocused))
                }
            }

            is MarketsUiAction.SearchQueryChanged -> {
                // Stores the query and marks the list loading with a fresh paging state, but sends
                // no request. The debounce in init sends LoadMarkets once typing settles.
                val searchQueryChanged = currentState().uiModel?.copy(
                    searchQuery = action.query,
                    pagingState = PagingState(isLoading = true)
                )
                setState(StickyState.Success(searchQueryChanged))
            }

            // Clearing the search loads immediately instead of waiting for the debounce, and drops
            // focus. Paging starts again (the search's page key loaded a later page of all markets
            // after the search's rows).
            MarketsUiAction.CancelSearch -> {
                val searchQueryChanged = currentState().uiModel?.copy(
                    searchQuery = "",
                    isSearchFocused = false,
                    pagingState = PagingState(isLoading = true)
                )
                setState(StickyState.Success(searchQueryChanged))

                val loadMarketsAction = MarketsUiAction.LoadMarkets
                sendAction(loadMarketsAction)
            }

            MarketsUiAction.LoadMarkets -> {
                val uiModel = currentState().uiModel
                if (uiModel != null) {
                    // Cancels the previous markets request before a new one starts, so only the
                    // latest one can update the rows.
                    loadJob?.cancel()
                    // The request's own job is kept (a launch around it ended at once, so the
                    // cancel never reached an older request).
                    loadJob = run {
                        // Builds the request from the model read above. The sort key and direction
                        // come from the chosen option. The category slug is null when no coin
                        // category is selected. The search text, the favourites-only flag and the
                        // quote coin from the IRT/USDT switch are passed on. The page is the
                        // paging state's nextKey, with 10 rows per page. That key is also handed
                        // to onMarketsPage, so the result is judged by the page that was actually
                        // asked for, even if the state moved on in the meantime.
                        executeFlow(flow = getMarketsListUseCase.getMarketsList(
                            orderBy = sortKey(uiModel.selectedSortingOption?.type),
                            orderByDirection = sortDirection(uiModel.selectedSortingOption?.direction),
                            categorySlug = uiModel.selectedCoinCategory?.slug,
                            searchKeyword = uiModel.searchQuery,
                            onlyFavorites = uiModel.isFavoriteCategorySelected,
                            onlyMarginMarkets = false,
                            onlyBotMarkets = false,
                            quoteCoinSymbol = uiModel.selectedMarketSwitchType.value,
                            baseCoinSymbol = null,
                            page = uiModel.pagingState.nextKey.toString(),
                            perPage = "10"
                        ), action = action,
                            showLoading = false,
                            onSuccess = { onMarketsPage(it.data as? Pagination<MarketListItem>, uiModel.pagingState.nextKey) },
                            onFailed = { onMarketsPageFailed() },
                            onFinished = {

                            },
                            onLoading = {


                            })
                    }
                }
            }

            // Leaves the Markets channel. The collector in init stays attached but receives
            // nothing from this channel afterwards.
            MarketsUiAction.UnsubscribeFromMarketsUpdates -> {
                viewModelScope.launch {
                    proSocketManager.unsubscribeFromMarketUpdatesChannel(SocketEvent.Markets)
                }
            }

            is MarketsUiAction.NavigateToMarketDetails -> {
                // Either coin may be missing; both symbols feed the detail route below.
                val baseCoinSymbol = action.market.baseCoin?.symbol
                val quoteCoinSymbol = action.market.quoteCoin?.symbol

                // A one-off navigation state to the market detail route. A missing symbol is sent
                // as "-".
                setState(
                    LooseState.Navigation(
                        route = NavRoutes.MarketDetailRoute(
                            baseCoinSymbol = baseCoinSymbol.orPlaceholder(placeholder = "-"),
                            quoteCoinSymbol = quoteCoinSymbol.orPlaceholder(placeholder = "-")
                        )
                    )
                )
            }

            is MarketsUiAction.ToggleMarketFavourites -> {
                // Each callback works on a fresh copy of the list of markets whose favourite call is
                // in flight. The UI can mark those rows busy, and the copy is pushed back through
                // updateUiModel.
                fun currentFavouritingIds() = currentState().uiModel?.listOfFavouritesToggling?.toMutableStateList()
                    ?: mutableStateListOf()

                // Every branch below works from this snapshot of the model. When the model is null
                // the action does nothing.
                val uiModel = currentState().uiModel
                uiModel?.let { model ->
                    if (!model.isLoggedIn) {
                        // A logged-out user is sent to mobile authentication and no favourite call
                        // is made.
                        setState(
                            LooseState.Navigation(
                                route = NavRoutes.AuthenticationNav.Mobile
                            )
                        )
                    } else {
                        val market = action.market
                        // A market without an id is ignored, because the id keys both the
                        // in-flight list and the row update.
                        market.id?.let { marketId ->
                            val baseCoinSymbol = market.baseCoin?.symbol
                            val quoteCoinSymbol = market.quoteCoin?.symbol
                            // Only a flag of exactly true takes the removal path. A null flag is
                            // treated as not favourite, so such a market is added.
                            if (market.isFavorite == true) {
                                // Loading puts the id into the in-flight list. Success flips the
                                // star on the matching row and takes the id out. Failure only
                                // takes the id out, so the star stays as it was.
                                executeFlow(flow = removeMarketFromFavoritesUseCase.removeMarketFromFavorites(
                                    baseCoinSymbol = baseCoinSymbol.orPlaceholder(placeholder = "-"),
                                    quoteCoinSymbol = quoteCoinSymbol.orPlaceholder(placeholder = "-")
                                ), action = action,
                                    showLoading = false,
                                    onSuccess = {
                                        // The row's star follows the change (it kept its old
                                        // flag until the list was loaded again).
                                        currentState().uiModel?.pagingState?.items?.replaceAll { item ->
                                            if (item.id == marketId) item.copy(isFavorite = market.isFavorite != true) else item
                                        }
                                        val favouritingIds = currentFavouritingIds()
                                        val isFavouriteRemoved =
                                            favouritingIds.remove(marketId)

                                        if (isFavouriteRemoved) {
                                            // Pushed only when the id was really in the list;
                                            // otherwise the model is left untouched.
                                            updateUiModel(
                                                currentState().uiModel?.copy(
                                                    listOfFavouritesToggling = favouritingIds
                                                )
                                            )
                                        }
                                    },
                                    onFailed = {
                                        val favouritingIds = currentFavouritingIds()
                                        val isFavouriteRemoved =
                                            favouritingIds.remove(marketId)

                                        if (isFavouriteRemoved) {
                                            // Failure changes no row. The id just leaves the
                                            // in-flight list so the row stops showing as busy.
                                            updateUiModel(
                                                currentState().uiModel?.copy(
                                                    listOfFavouritesToggling = favouritingIds
                                                )
                                            )
                                        }
                                    },
                                    onLoading = {


                                        val favouritingIds = currentFavouritingIds()
                                        val isFavouriteAdded =
                                            favouritingIds.add(marketId)

                                        if (isFavouriteAdded) {
                                            // This copy is built from the snapshot taken when the
                                            // action arrived, not from the current state, with
                                            // this market's id added to the in-flight list.
                                            updateUiModel(
                                                model.copy(
                                                    listOfFavouritesToggling = favouritingIds
                                                )
                                            )
                                        }

                                    })
                            } else {
                                // Same callbacks as the removal branch, but calling the add use
                                // case. On success the row's flag becomes true, because
                                // market.isFavorite != true holds for false and null.
                                executeFlow(flow = addMarketToFavoriteUseCase(
                                    baseCoinSymbol = baseCoinSymbol.orPlaceholder(placeholder = "-"),
                                    quoteCoinSymbol = quoteCoinSymbol.orPlaceholder(placeholder = "-")
                                ), action = action,
                                    showLoading = false,
                                    onSuccess = {
                                        // The row's star follows the change (it kept its old
                                        // flag until the list was loaded again).
                                        currentState().uiModel?.pagingState?.items?.replaceAll { item ->
                                            if (item.id == marketId) item.copy(isFavorite = market.isFavorite != true) else item
                                        }
                                        val favouritingIds = currentFavouritingIds()
                                        val isFavouriteRemoved =
                                            favouritingIds.remove(marketId)

                                        if (isFavouriteRemoved) {
                                            // The id leaves the in-flight list once the add
                                            // succeeds and the row shows its new star.
                                            updateUiModel(
                                                currentState().uiModel?.copy(
                                                    listOfFavouritesToggling = favouritingIds
                                                )
                                            )
                                        }
                                    },
                                    onFailed = {
                                        val favouritingIds = currentFavouritingIds()
                                        val isFavouriteRemoved =
                                            favouritingIds.remove(marketId)

                                        if (isFavouriteRemoved) {
                                            // A failed add leaves the row unstarred and only
                                            // clears its busy mark.
                                            updateUiModel(
                                                currentState().uiModel?.copy(
                                                    listOfFavouritesToggling = favouritingIds
                                                )
                                            )
                                        }

                                    },
                                    onLoading = {

                                        val favouritingIds = currentFavouritingIds()
                                        val isFavouriteAdded =
                                            favouritingIds.add(marketId)

                                        if (isFavouriteAdded) {
                                            // Marks the row busy for the length of the add call,
                                            // built from the same snapshot as in the removal
                                            // branch.
                                            updateUiModel(
                                                model.copy(
                                                    listOfFavouritesToggling = favouritingIds
                                                )
                                            )
                                        }

                                    })
                            }
                        }
                    }
                }
            }

            MarketsUiAction.OpenFilterSheet -> {
                // Only opens the filter sheet; nothing is loaded until an option is chosen.
                currentState().uiModel?.let {
                    setState(StickyState.Success(it.copy(showFilterSheet = true)))
                }
            }

            MarketsUiAction.DismissFilterSheet -> {
                // Closes the sheet and keeps the current sort.
                currentState().uiModel?.let {
                    setState(StickyState.Success(it.copy(showFilterSheet = false)))
                }
            }

            is MarketsUiAction.ChangeSortingOption -> {
                // Stores the new option, resets paging and closes the sheet in one state, before
                // the reload reads the model.
                currentState().uiModel?.let {
                    setState(
                        StickyState.Success(
                            it.copy(
                                selectedSortingOption = action.selectedSortingOption,
                                pagingState = PagingState(),
                                showFilterSheet = false
                            )
                        )
                    )

                    // The reload reads the new sort and the reset page key from the state just
                    // set.
                    sendAction(MarketsUiAction.LoadMarkets)
                }
            }

            MarketsUiAction.SelectFavoriteCategory -> {
                val uiModel = currentState().uiModel
                // Logged-out users are sent to authentication instead, and the early return leaves
                // the model unchanged.
                if (uiModel != null && !uiModel.isLoggedIn) {
                    setState(
                        LooseState.Navigation(
                            route = NavRoutes.AuthenticationNav.Mobile
                        )
                    )
                    return
                }

                val previouslyFavouriteListUIModelWasActive =
                    currentState().uiModel?.isFavoriteCategorySelected
                // Picking favourites again while it is already active starts no reload.
                if (previouslyFavouriteListUIModelWasActive == true) {
                    // do nothing, already on the favourite category
                } else {

                    // Favourites and a coin category exclude each other: the category and its
                    // index are cleared, so the request carries no category slug and sets
                    // onlyFavorites.
                    updateUiModel(
                        currentState().uiModel?.copy(
                            isFavoriteCategorySelected = true,
                            pagingState = PagingState(),
                            selectedCoinCategory = null,
                            selectedCoinCategoryIndex = null
                        )
                    )

                    sendAction(MarketsUiAction.LoadMarkets)
                }
            }

            // Flips the quote coin between IRT and USDT; any value other than IRT becomes IRT.
            // Paging restarts and the list reloads for the new quote.
            MarketsUiAction.ToggleMarket -> {
                currentState().uiModel?.let { marketsUiModel ->
                    val newlySelectedMarketSwitch =
                        if (marketsUiModel.selectedMarketSwitchType == MarketSwitchType.IRT) {
                            MarketSwitchType.USDT
                        } else {
                            MarketSwitchType.IRT
                        }
                    updateUiModel(
                        marketsUiModel.copy(
                            pagingState = PagingState(),
                            selectedMarketSwitchType = newlySelectedMarketSwitch
                        )
                    )
                    sendAction(
                        MarketsUiAction.LoadMarkets
                    )
                }
            }

            is MarketsUiAction.SelectCoinCategory -> {
                val previouslyFavouriteListUIModelWasActive =
                    currentState().uiModel?.isFavoriteCategorySelected

                val previouslySelectedCategoryWasTheSameAsNewCategory =
                    currentState().uiModel?.selectedCoinCategoryIndex == action.categoryIndex

                // The reload is skipped only when favourites is off and the same index is picked
                // again. Picking any category while favourites is active always reloads.
                if (previouslyFavouriteListUIModelWasActive == false && previouslySelectedCategoryWasTheSameAsNewCategory) {
                    // do nothing, already on the category list
                } else {

                    val uiModel = currentState().uiModel
                    val selectedCategoryIndex = action.categoryIndex
                    // Falls back to an empty list when there is no model or no category list.
                    val categoryList = if (uiModel?.coinCategoryList != null) {
                        uiModel.coinCategoryList
                    } else emptyList()

                    // A null index or an index outside the list gives a null category. For
                    // example, index 5 with three categories gives a null slug, so the request is
                    // not limited to a category, while the index itself is still stored.
                    updateUiModel(
                        uiModel?.copy(
                            isFavoriteCategorySelected = false,
                            pagingState = PagingState(),
                            selectedCoinCategory = categoryList.getOrNull(
                                selectedCategoryIndex ?: -1
                            ),
                            selectedCoinCategoryIndex = selectedCategoryIndex
                        )
                    )

                    sendAction(
                        MarketsUiAction.LoadMarkets
                    )
                }
            }
        }
    }

    /**
     * Appends a loaded page to the list and moves the page key on (the end is reached at the last
     * page); the first page replaces the rows (a second load of it, as the search's debounce
     * sends after a cleared search, listed them twice); an empty page marks the list empty and
     * keeps the rows shown.
     */
    private fun onMarketsPage(page: Pagination<MarketListItem>?, requestedKey: Int) {
        // Results may be null when the cast in LoadMarkets failed or the page has no results. Both
        // cases take the empty branch.
        val results = page?.results
        val pagingState = currentState().uiModel?.pagingState ?: PagingState()
        if (!results.isNullOrEmpty()) {
            // Only the response to page 1 clears the rows first; later pages are appended to the
            // rows already shown.
            if (requestedKey == 1) pagingState.items.clear()
            pagingState.items.addAll(results)
            // The last page number arrives as text and is turned into an Int here.
            val lastPage = ConversionUtil.parseIntSafe(page.lastPage)
            // The key is read from the current paging state, not from requestedKey.
            val nextKey = pagingState.nextKey
            // With lastPage 3, a page loaded at key 1 gives endReached false and nextKey 2. At key
            // 3 it gives endReached true, and nextKey stays 3.
            updateUiModel(
                currentState().uiModel?.copy(
                    pagingState = pagingState.copy(
                        isLoading = false, isEmpty = false, isError = false,
                        endReached = nextKey >= lastPage,
                        nextKey = if (lastPage == nextKey) nextKey else nextKey + 1
                    )
                )
            )
        } else {
            // An empty or missing page keeps the rows and nextKey, clears the loading flag and
            // sets isEmpty; endReached is left unchanged.
            updateUiModel(currentState().uiModel?.copy(pagingState = pagingState.copy(isLoading = false, isEmpty = true)))
        }
    }

    /** A failed page keeps the rows loaded and flags the error. */
    private fun onMarketsPageFailed() {
        val pagingState = currentState().uiModel?.pagingState ?: PagingState()
        // Only the loading and error flags change. The rows and nextKey stay, so the same page is
        // requested by the next load.
        updateUiModel(currentState().uiModel?.copy(pagingState = pagingState.copy(isLoading = false, isError = true)))
    }
}
