/*
 * Runs the coin prices screen as a reducer over one UI model. Each action becomes model updates,
 * requests through launchRequest, navigation events or socket subscription changes. Startup sends
 * four actions: one reads login state, one loads categories (which then starts the debounced
 * search), one starts the price feed handler and one listens for favourite changes made elsewhere.
 * Any change of filter, category, market or login resets pagingState and re-enters GetCoinList,
 * which appends a page to the shared items list and then subscribes the socket to the rows on
 * screen. Favourites are flipped in place in that list, while favoritesLoading holds the rows
 * whose request is in flight.
 */
package com.cytario.price.presentation.prices

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.replaceItem
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.price.presentation.MarketSwitchType
import com.cytario.price.presentation.prices.action_handlers.handleInitDebounceSearch
import com.cytario.price.presentation.prices.action_handlers.handleObserveAndUpdatePrices
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.lite.core.domain.entity.CoinCategory
import com.cytario.services.lite.core.domain.entity.SortingOptions
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions
import com.cytario.services.lite.core.domain.usecase.GetCoinCategoryListUseCase
import com.cytario.services.lite.core.domain.utils.CoinChangeEvent
import com.cytario.services.lite.core.domain.utils.CoinUtils
import com.cytario.services.lite.otc.domain.usecase.GetCoinPricingUseCase
import com.cytario.services.lite.otc.domain.usecase.ToggleCoinFavoriteUseCase
import com.cytario.socket.centriprice.CentriPriceSocketManager
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

/**
 * Starts in StickyState.Loading with an empty model: page one, logged out, no search, no category,
 * MarketCap sorting, Daily interval, the IRT market and no visible indexes. favoritesLoading is a
 * Compose snapshot list, so rows are added and removed on it directly rather than through a model
 * copy.
 */
@HiltViewModel
class PricesScreenViewModel @Inject constructor(
    private val userUtil: UserUtil,
    private val coinUtils: CoinUtils,
    private val analyticsRepository: AnalyticsRepositoryImpl,

    private val getCoinCategoryListUseCase: GetCoinCategoryListUseCase,
    private val getCoinPricingUseCase: GetCoinPricingUseCase,
    private val toggleCoinFavoriteUseCase: ToggleCoinFavoriteUseCase,

    private val centriPriceSocketManager: CentriPriceSocketManager,

    ) :
    BaseViewModel<PricesScreenUiModel, UiState<PricesScreenUiModel>, PricesScreenUiActions>
        (initialState = StickyState.Loading(
        PricesScreenUiModel(
            pagingState = PagingState(),
            isLoggedIn = false,
            search = null,
            coinCategoryList = persistentListOf(),
            selectedCoinCategory = null,
            selectedFavoriteCategory = false,
            selectedCoinCategoryIndex = null,
            selectedSortingOptions = SortingOptions.MarketCap,
            selectedTimeIntervalOptions = TimeIntervalOptions.Daily,
            favoritesLoading = mutableStateListOf(),
            isListScrolling = false,
            selectedMarketSwitchType = MarketSwitchType.IRT,
            visibleIndexes = persistentListOf()
        )
    )) {
    /**
     * The observers these actions start are collected in viewModelScope for the view model's whole
     * life. Sending ObserveUserState or ObserveCoinUpdates again would add a second collector.
     */
    init {
        sendActions(
            PricesScreenUiActions.ObserveUserState,
            PricesScreenUiActions.GetCoinCategories,
            PricesScreenUiActions.ObserveAndUpdatePrices,
            PricesScreenUiActions.ObserveCoinUpdates,
        )
    }

    /**
     * Holds the running coin-list request so the next GetCoinList can cancel it before starting.
     * Without this, an older page could land after a reset and append its rows to the new list.
     */
    private var pricesJob: Job? = null

    /**
     * Each branch reads currentState() again and writes through updateModel. Nested handleAction
     * calls re-enter this reducer, so a branch that resets pagingState just before calling
     * GetCoinList has that reset read by GetCoinList.
     */
    override fun reduceState(action: PricesScreenUiActions) {
        when (action) {
            PricesScreenUiActions.GetCoinCategories -> {
                // The coin list waits for categories to load. It is requested (with the debounced
                // search) only after they succeed. If they fail, the screen shows the error with a retry.
                launchRequest(
                    request = getCoinCategoryListUseCase(),
                    action = action,
                    showLoading = true,
                    onSuccess = { coinCategoryList ->
                        currentState().uiModel?.let { uiModel ->
                            updateModel(
                                uiModel.copy(
                                    coinCategoryList = (coinCategoryList.data as? LiteResponseList<CoinCategory>)?.list.orEmpty().toPersistentList(),
                                )
                            )
                        }
                        handleAction(PricesScreenUiActions.InitDebounceSearch)
                    },
                )
            }

            PricesScreenUiActions.SelectFavoriteCategory -> {
                // A guest is sent to mobile authentication instead of getting the tab. A null
                // model does not count as logged out here, because null == false is false.
                if (currentState().uiModel?.isLoggedIn == false) {
                    sendLooseState(
                        LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile)
                    )
                    return
                }
                // Tapping the already selected favourites tab does nothing: no event is logged and
                // nothing reloads. Clearing the category and paging makes GetCoinList ask for page
                // one with favorites set and no categoryId.
                if (currentState().uiModel?.selectedFavoriteCategory != true) {
                    analyticsRepository.logEvent(MetrixEvents.CoinCategoryClick("favorite")
                    )
                    updateModel(
                        currentState().uiModel?.copy(
                            selectedFavoriteCategory = true,
                            pagingState = PagingState(),
                            selectedCoinCategory = null,
                            selectedCoinCategoryIndex = null,
                        )
                    )
                    handleAction(PricesScreenUiActions.GetCoinList)
                }
            }

            is PricesScreenUiActions.SelectCoinCategory -> {
                // Returns early only when a normal selection with the same index is already
                // active; index null means all coins. With favourites active the tap still goes
                // through, even for null, because favourites also set selectedCoinCategoryIndex to
                // null.
                if (currentState().uiModel?.selectedFavoriteCategory == false &&
                    currentState().uiModel?.selectedCoinCategoryIndex == action.categoryIndex
                ) return

                val index = action.categoryIndex
                // A null index is logged as "all". An index past the end of the list logs nothing,
                // but the selection below still changes.
                if (index == null) {
                    analyticsRepository.logEvent(MetrixEvents.CoinCategoryClick("all"))
                } else {
                    currentState().uiModel?.coinCategoryList?.getOrNull(index)?.let { category ->
                        analyticsRepository.logEvent(MetrixEvents.CoinCategoryClick(category.slug.orPlaceholder("-"))
                        )
                    }
                }

                // A null index is looked up as -1, and getOrNull returns null for it, so "all"
                // sends no categoryId. Example: index 2 in a list of five selects the third
                // category and sends its id.
                updateModel(
                    currentState().uiModel?.copy(
                        selectedCoinCategoryIndex = action.categoryIndex,
                        pagingState = PagingState(),
                        selectedCoinCategory = currentState().uiModel?.coinCategoryList?.getOrNull(
                            action.categoryIndex ?: -1
                        ),
                        selectedFavoriteCategory = false,

                        )
                )
                handleAction(PricesScreenUiActions.GetCoinList)
            }

            PricesScreenUiActions.GetCoinList -> {
                // With no model, nothing is requested and pricesJob keeps its previous value.
                currentState().uiModel?.let { model ->
                    // Loading the first page drops all current market subscriptions
                    if (model.pagingState.isFirstPage) {
                        // Only page one drops the subscriptions. Later pages keep them, and the
                        // SubscribeSocketToVisibleItems sent after success resubscribes the
                        // visible set anyway.
                        handleAction(PricesScreenUiActions.UnSubscribeAllMarkets)
                    }
                    pricesJob?.cancel()
                    // A blank search is sent as null, and page comes from nextKey. Example:
                    // nextKey 1, and the server returns currentPage "1" and lastPage "3", so
                    // endReached is false and nextKey becomes 2. If either number is missing or
                    // not numeric, currentPage falls back to nextKey and lastPage to currentPage,
                    // which ends paging. The loading, success and error copies all start from the
                    // pagingState captured when the request began.
                    pricesJob = launchRequest(
                        request = getCoinPricingUseCase(
                            market = model.selectedMarketSwitchType.value,
                            search = model.search?.takeIf { it.isNotBlank() },
                            sortBy = model.selectedSortingOptions.value,
                            changes = model.selectedTimeIntervalOptions.value,
                            categoryId = model.selectedCoinCategory?.id,
                            page = model.pagingState.nextKey,
                            favorites = model.selectedFavoriteCategory,
                        ),
                        action = action,
                        showLoading = false,
                        onLoading = {
                            updateModel(
                                currentState().uiModel?.copy(
                                    pagingState = model.pagingState.copy(isLoading = true, isError = false)
                                )
                            )
                        },
                        onSuccess = { result ->
                            // The page is added after the rows already loaded; the last page ends paging.
                            val page = result.data as? Pagination<CoinPricing>
                            val items = model.pagingState.items.apply { addAll(page?.results.orEmpty()) }
                            val currentPage = page?.currentPage?.toIntOrNull() ?: model.pagingState.nextKey
                            val lastPage = page?.lastPage?.toIntOrNull() ?: currentPage
                            updateModel(
                                currentState().uiModel?.copy(
                                    pagingState = model.pagingState.copy(
                                        isLoading = false,
                                        items = items,
                                        isEmpty = items.isEmpty(),
                                        endReached = currentPage >= lastPage,
                                        nextKey = currentPage + 1,
                                    )
                                )
                            )
                            handleAction(PricesScreenUiActions.SubscribeSocketToVisibleItems)
                        },
                        onError = {
                            updateModel(
                                currentState().uiModel?.copy(
                                    pagingState = model.pagingState.copy(
                                        isLoading = false,
                                        isError = true,
                                    )
                                )
                            )
                        }
                    )
                }
            }

            // Passes the current sorting and interval to the filter bottom sheet route. The user's
            // choice comes back as FilterResult.
            PricesScreenUiActions.FilterClicked -> {
                currentState().uiModel?.let { model ->
                    sendLooseState(
                        LooseState.Navigation(
                            NavRoutes.Prices.LiteFilterBottomSheetRoute(
                                model.selectedSortingOptions,
                                model.selectedTimeIntervalOptions
                            )
                        )
                    )
                }
            }

            is PricesScreenUiActions.FilterResult -> {
                // If the result matches the current sorting and interval, nothing reloads.
                // Otherwise both are stored and paging restarts from page one.
                currentState().uiModel?.let { model ->
                    if (
                        action.filter.selectedSortingOptions == model.selectedSortingOptions &&
                        action.filter.selectedTimeIntervalOptions == model.selectedTimeIntervalOptions
                    ) return

                    updateModel(
                        currentState().uiModel?.copy(
                            pagingState = PagingState(),
                            selectedSortingOptions = action.filter.selectedSortingOptions,
                            selectedTimeIntervalOptions = action.filter.selectedTimeIntervalOptions
                        )
                    )
                    handleAction(PricesScreenUiActions.GetCoinList)
                }
            }

            is PricesScreenUiActions.CoinClicked -> {
                // A coin without a symbol still navigates, with an empty string.
                sendLooseState(
                    LooseState.Navigation(NavRoutes.CoinDestination(action.coin.symbol.orEmpty()))
                )
            }

            is PricesScreenUiActions.ToggleCoinFavorite -> {
                // Reads the login state from userUtil directly, not from the model, so this check
                // does not depend on ObserveUserState having updated the model yet.
                if (userUtil.isLoggedIn().not()) {
                    sendLooseState(
                        LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile)
                    )
                    return
                }
                val coin = action.coin
                // Both branches call the same toggle use case. The coin's current flag decides the
                // analytics event and how the row changes.
                if (coin.isFavorite) {
                    val symbol = coin.symbol.orEmpty()
                    // The original coin object is added here and removed by that same object in
                    // onComplete. onError is empty, so a failed request leaves the row's flag as
                    // it was.
                    currentState().uiModel?.favoritesLoading?.add(
                        coin
                    )
                    launchRequest(
                        request = toggleCoinFavoriteUseCase(symbol),
                        action = action,
                        showLoading = false,
                        onComplete = {
                            currentState().uiModel?.favoritesLoading?.remove(coin)
                        },
                        onSuccess = {
                            analyticsRepository.logEvent(WEEvent.RemovedFromFavorites(symbol)
                            )
                            // Off the favourites list the row loses its mark; on it, the row goes.
                            currentState().uiModel?.let { model ->
                                if (model.selectedFavoriteCategory) model.pagingState.items.remove(coin)
                                else model.pagingState.items.replaceItem(coin, coin.copy(isFavorite = false))
                            }
                        },
                        onError = {}
                    )
                } else {
                    val symbol = coin.symbol.orEmpty()
                    // The favourite copy is built before the request, so on success the original
                    // row is swapped for it by equality with the captured coin.
                    val favoriteCoin = coin.copy(isFavorite = true)
                    currentState().uiModel?.favoritesLoading?.add(
                        coin
                    )
                    launchRequest(
                        request = toggleCoinFavoriteUseCase(symbol),
                        action = action,
                        showLoading = false,
                        onComplete = {
                            currentState().uiModel?.favoritesLoading?.remove(coin)
                        },
                        onSuccess = {
                            analyticsRepository.logEvent(WEEvent.AddedToFavorites(symbol)
                            )
                            currentState().uiModel?.pagingState?.items?.replaceItem(
                                coin,
                                favoriteCoin
                            )
                        },
                        onError = {}
                    )
                }
            }

            PricesScreenUiActions.ObserveUserState -> {
                // Sets isLoggedIn once from the current value before the flow is collected. The
                // comparisons below then need a real previous value.
                updateModel(
                    currentState().uiModel?.copy(
                        isLoggedIn = userUtil.isLoggedIn(),
                    )
                )
                userUtil.userInfoStateFlow.onEach {
                    // On logging in, the whole list reloads, so favourite flags come from the
                    // server instead of being patched locally.
                    if (currentState().uiModel?.isLoggedIn == false && it.isLoggedIn) {
                        handleAction(PricesScreenUiActions.Refresh)
                    }
                    if (currentState().uiModel?.isLoggedIn == true && it.isLoggedIn.not()) {
                        // On logging out, favourite marks are cleared locally. filter builds a
                        // separate list, so the loop walks that copy while replaceItem changes
                        // items.
                        currentState().uiModel?.pagingState?.items?.filter {
                            it.isFavorite
                        }?.forEach {
                            currentState().uiModel?.pagingState?.items?.replaceItem(
                                it,
                                it.copy(isFavorite = false)
                            )
                        }
                        // A guest cannot stay on the favourites tab. Since that tab had already
                        // cleared the category, resetting the flag leaves "all" selected, and page
                        // one reloads.
                        if (currentState().uiModel?.selectedFavoriteCategory == true) {
                            updateModel(
                                currentState().uiModel?.copy(
                                    pagingState = PagingState(),
                                    selectedFavoriteCategory = false,
                                )
                            )
                            handleAction(PricesScreenUiActions.GetCoinList)
                        }
                    }
                    // The new login state is written last, because both checks above compare the
                    // stored old value with the incoming one.
                    updateModel(
                        currentState().uiModel?.copy(
                            isLoggedIn = it.isLoggedIn,
                        )
                    )
                }.launchIn(viewModelScope)
            }

            is PricesScreenUiActions.OnSearchValueChanged -> {
                // Only stores the typed text; no request is made in this branch.
                updateModel(
                    currentState().uiModel?.copy(
                        search = action.search,
                    )
                )
            }

            PricesScreenUiActions.CancelSearching -> {
                // GetCoinList treats null and blank search the same, sending neither.
                updateModel(
                    currentState().uiModel?.copy(
                        search = null,
                    )
                )
            }

            PricesScreenUiActions.InitDebounceSearch -> {
                // Only GetCoinCategories sends this, after the categories load successfully, so
                // the debounced search starts only after that.
                handleInitDebounceSearch(this)
            }

            PricesScreenUiActions.Refresh -> {
                // Keeps the search, filters, category and market, and resets only paging before
                // reloading page one.
                currentState().uiModel?.let {
                    updateModel(
                        currentState().uiModel?.copy(
                            pagingState = PagingState()
                        )
                    )
                    handleAction(PricesScreenUiActions.GetCoinList)
                }
            }
            PricesScreenUiActions.ObserveAndUpdatePrices -> {
                // Hands the socket manager to the price-update handler; this branch does not touch
                // the model.
                handleObserveAndUpdatePrices(centriPriceSocketManager)
            }

            is PricesScreenUiActions.SetScrollState -> {
                updateModel(
                    currentState().uiModel?.copy(
                        isListScrolling = action.isScrolling
                    )
                )

                // While the list moves, every market subscription is dropped. When it stops, the
                // visible rows are subscribed again after that branch's one-second delay.
                if (action.isScrolling) {
                    handleAction(PricesScreenUiActions.UnSubscribeAllMarkets)
                } else {
                    handleAction(
                        PricesScreenUiActions.SubscribeSocketToVisibleItems
                    )
                }

            }

            PricesScreenUiActions.ObserveCoinUpdates -> {
                // Applies favourite changes sent through coinUtils to loaded rows, matched by
                // symbol. Only the first match changes, and symbols not in the list are ignored.
                coinUtils.events.onEach { event ->

                    currentState().uiModel?.let { model ->
                        val items = model.pagingState.items
                        when (event) {
                            is CoinChangeEvent.AddedToFavorite -> {
                                val coin = items
                                    .firstOrNull { it.symbol == event.symbol }
                                if (coin != null) {
                                    items.replaceItem(coin, coin.copy(isFavorite = true))
                                }
                            }

                            is CoinChangeEvent.RemovedFromFavorite -> {

                                // On the favourites tab, a row that is still marked is removed.
                                // Anywhere else, or when it is already unmarked, only its flag is
                                // cleared.
                                items
                                    .firstOrNull { it.symbol == event.symbol }
                                    ?.let { coin ->
                                        if (model.selectedFavoriteCategory && coin.isFavorite) {
                                            items.remove(coin)
                                        } else {
                                            items.replaceItem(coin, coin.copy(isFavorite = false))
                                        }
                                    }
                            }
                        }
                    }
                }.launchIn(viewModelScope)
            }
            PricesScreenUiActions.ToggleMarket -> {
                // Switches between the two market types. It resets paging and reloads prices for
                // the new market; GetCoinList then drops the old subscriptions because the list is
                // back at page one.
                currentState().uiModel?.let { model ->
                    val type = model.selectedMarketSwitchType

                    updateModel(
                        model.copy(
                            pagingState = PagingState(),
                            selectedMarketSwitchType = if (type ==
                                MarketSwitchType.IRT
                            ) MarketSwitchType.USDT else MarketSwitchType.IRT
                        )
                    )
                    handleAction(PricesScreenUiActions.GetCoinList)
                }
            }

            PricesScreenUiActions.UnSubscribeAllMarkets -> {
                // Runs in a coroutine so the unsubscribe call does not block the reducer. Nothing
                // waits for it to finish.
                viewModelScope.launch {
                    centriPriceSocketManager.unsubscribeAllMarkets()
                }
            }

            is PricesScreenUiActions.UpdateVisibleItems -> {
                // Only stores the indexes; subscribing happens later, in
                // SubscribeSocketToVisibleItems.
                updateModel(
                    currentState().uiModel?.copy(
                        visibleIndexes = action.indexes.toPersistentList()
                    )
                )
            }

            is PricesScreenUiActions.SubscribeSocketToVisibleItems -> {
                // A new coroutine starts for each request, and earlier ones are not cancelled.
                viewModelScope.launch {
                    delay(1.seconds)
                    // The model is read after the one-second delay, so the indexes, rows and
                    // market are the ones current then. Example: visible indexes 0 and 5 with
                    // three loaded rows; index 5 yields an empty symbol and is dropped.
                    currentState().uiModel?.let { model ->
                        val visibleItemSymbols = model.visibleIndexes.map { index ->
                            model.pagingState.items.getOrNull(index)?.symbol.orEmpty()
                        }.filter { it.isNotBlank() }

                        // Each market name is the symbol followed by the lowercased value of the
                        // selected market type.
                        val filter = visibleItemSymbols.map {
                            it + model.selectedMarketSwitchType.value.lowercase()
                        }


                        // With no visible symbols, subscribeMarkets is still called, with no
                        // arguments.
                        centriPriceSocketManager.subscribeMarkets(*filter.toTypedArray())
                    }
                }
            }

            PricesScreenUiActions.StartSocket -> {
                // Called directly. Stopping, below, is launched in viewModelScope instead.
                centriPriceSocketManager.start()
            }
            PricesScreenUiActions.StopSocket -> {
                // Runs in a coroutine, so the reducer returns before the stop finishes.
                viewModelScope.launch {
                    centriPriceSocketManager.stop()
                }
            }
        }
    }

}
