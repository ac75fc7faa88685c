package com.cytario.price.presentation.prices

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.replace
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.price.presentation.MarketSwitchType
import com.cytario.price.presentation.prices.action_handlers.handleInitDebounceSearch
import com.cytario.price.presentation.prices.action_handlers.handleObserveAndUpdatePrices
import com.cytario.services.lite.core.domain.entity.SortingOptions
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
        (initialData = StickyState.Loading(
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
            isScrolling = false,
            selectedMarketSwitchType = MarketSwitchType.IRT,
            visibleIndexes = persistentListOf()
        )
    )) {
    init {
        // Order matters: login state is seeded before categories start the first list load.
        handleActions(
            PricesScreenUiActions.ObserveUserState,
            PricesScreenUiActions.GetCoinCategories,
            PricesScreenUiActions.ObserveAndUpdatePrices,
            PricesScreenUiActions.ObserveCoinUpdates,
        )
    }

    private var pricesJob: Job? = null

    override fun reduceState(action: UiAction) {
        when (action as PricesScreenUiActions) {
            PricesScreenUiActions.GetCoinCategories -> {
                // The coin list waits for categories to load. It is requested only after they
                // succeed. If they fail, only the loading flag is cleared and no list is fetched.
                launchRequest(
                    request = getCoinCategoryListUseCase(),
                    action = action,
                    showLoading = true,
                    onSuccess = { coinCategoryList ->
                        uiState().data?.let { uiModel ->
                            updateModel(
                                uiModel.copy(
                                    coinCategoryList = coinCategoryList,
                                )
                            )
                        }
                        handleAction(PricesScreenUiActions.GetCoinList)
                    },
                    onError = {
                        uiState().data?.let { uiModel ->
                            updateModel(
                                uiModel.copy(
                                    pagingState = uiModel.pagingState.copy(
                                        isLoading = false
                                    )
                                )
                            )
                        }
                    }
                )
            }

            PricesScreenUiActions.SelectFavoriteCategory -> {
                // This check is against the stored model flag, not userUtil. If data is null,
                // neither condition matches and nothing happens.
                if (uiState().data?.isLoggedIn == false) {
                    navigate(
                        LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile)
                    )
                    return
                }
                // Tapping favorites while it is already selected is ignored, which avoids a
                // duplicate reload and duplicate analytics.
                if (uiState().data?.selectedFavoriteCategory != true) {
                    analyticsRepository.track(
                        event = MetrixEvents.CoinCategoryClick("favorite")
                    )
                    updateModel(
                        uiState().data?.copy(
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
                // Selecting the category that is already shown does nothing when favorites are not
                // active. While favorites is active, the same index still switches back, because
                // the stored index was cleared to null there.
                if (uiState().data?.selectedFavoriteCategory == false &&
                    uiState().data?.selectedCoinCategoryIndex == action.categoryIndex
                ) return

                val index = action.categoryIndex
                if (index == null) {
                    analyticsRepository.track(MetrixEvents.CoinCategoryClick("all"))
                } else {
                    uiState().data?.coinCategoryList?.getOrNull(index)?.let { category ->
                        analyticsRepository.track(
                            event = MetrixEvents.CoinCategoryClick(category.slug.orPlaceholder("-"))
                        )
                    }
                }

                updateModel(
                    uiState().data?.copy(
                        selectedCoinCategoryIndex = action.categoryIndex,
                        pagingState = PagingState(),
                        selectedCoinCategory = uiState().data?.coinCategoryList?.getOrNull(
                            action.categoryIndex ?: -1
                        ),
                        selectedFavoriteCategory = false,

                        )
                )
                handleAction(PricesScreenUiActions.GetCoinList)
            }

            PricesScreenUiActions.GetCoinList -> {
                uiState().data?.let { model ->
                    // Loading the first page drops all current market subscriptions
                    if (model.pagingState.offset == 1) {
                        handleAction(PricesScreenUiActions.UnSubscribeAllMarkets)
                    }
                    // Only one coin-list request runs at a time. A new filter, category, market or
                    // page cancels the previous one, so a slow older response cannot overwrite the
                    // list for the current selection.
                    pricesJob?.cancel()
                    // showLoading is false because list progress is reported through pagingState
                    // (isLoading and isPagingLoading) rather than the screen-wide loader.
                    pricesJob = launchRequest(
                        request = getCoinPricingUseCase(
                            type = model.selectedMarketSwitchType.value,
                            search = model.search.orEmpty(),
                            sort = model.selectedSortingOptions.value,
                            interval = model.selectedTimeIntervalOptions.value,
                            category = model.selectedCoinCategory?.id,
                            offset = model.pagingState.offset,
                            isFavorite = model.selectedFavoriteCategory,
                        ),
                        onPagingBeforeLoading = {
                            updateModel(
                                model.copy(
                                    pagingState = it
                                )
                            )
                        },
                        action = action,
                        showLoading = false,
                        onPagingSuccess = {
                            updateModel(
                                model.copy(
                                    pagingState = it
                                )
                            )
                        },
                        onSuccess = {
                            handleAction(PricesScreenUiActions.SubscribeSocketToVisibleItems)
                        },
                        onError = {
                            updateModel(
                                model.copy(
                                    pagingState = model.pagingState.copy(
                                        isLoading = false,
                                        isPagingLoading = false,

                                        )
                                )
                            )
                        }
                    )
                }
            }

            PricesScreenUiActions.FilterClicked -> {
                uiState().data?.let { model ->
                    navigate(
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
                // If the filter comes back unchanged, nothing reloads and paging is kept.
                uiState().data?.let { model ->
                    if (
                        action.filter.sorting == model.selectedSortingOptions &&
                        action.filter.timeInterval == model.selectedTimeIntervalOptions
                    ) return

                    updateModel(
                        uiState().data?.copy(
                            pagingState = PagingState(),
                            selectedSortingOptions = action.filter.sorting,
                            selectedTimeIntervalOptions = action.filter.timeInterval
                        )
                    )
                    handleAction(PricesScreenUiActions.GetCoinList)
                }
            }

            is PricesScreenUiActions.CoinClicked -> {
                navigate(
                    LooseState.Navigation(NavRoutes.CoinDestination(action.coin.symbol.orEmpty()))
                )
            }

            is PricesScreenUiActions.ToggleCoinFavorite -> {
                // Favorites need a signed-in user. Otherwise the user is sent to mobile
                // authentication and no request is made.
                if (userUtil.isLoggedIn.not()) {
                    navigate(
                        LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile)
                    )
                    return
                }
                val coin = action.coin
                // Both branches call the same toggle use case. The coin's current flag only
                // decides the analytics type and whether the row is updated locally.
                if (coin.isFavorite) {
                    val symbol = coin.symbol.orEmpty()
                    // The coin stays in favoritesLoading until the request finishes, whether it
                    // succeeds or fails, so the UI can show progress per row. It is removed by
                    // equality with the same instance that was added.
                    uiState().data?.favoritesLoading?.add(
                        coin
                    )
                    launchRequest(
                        request = toggleCoinFavoriteUseCase(symbol),
                        action = action,
                        showLoading = false,
                        onComplete = {
                            uiState().data?.favoritesLoading?.remove(coin)
                        },
                        onSuccess = {
                            analyticsRepository.track(
                                event = MetrixEvents.AddRemoveFavorite(
                                    category = uiState().data?.selectedCoinCategory?.slug.orPlaceholder(
                                        ""
                                    ),
                                    symbol = symbol,
                                    type = "remove",
                                    price = coin.price.toString(),
                                    currency = uiState().data?.selectedMarketSwitchType?.name.orPlaceholder()
                                )
                            )
                        },
                        onError = {}
                    )
                } else {
                    val symbol = coin.symbol.orEmpty()
                    val favoriteCoin = coin.copy(isFavorite = true)
                    uiState().data?.favoritesLoading?.add(
                        coin
                    )
                    launchRequest(
                        request = toggleCoinFavoriteUseCase(symbol),
                        action = action,
                        showLoading = false,
                        onComplete = {
                            uiState().data?.favoritesLoading?.remove(coin)
                        },
                        onSuccess = {
                            analyticsRepository.track(
                                event = MetrixEvents.AddRemoveFavorite(
                                    category = uiState().data?.selectedCoinCategory?.slug.orPlaceholder(
                                        ""
                                    ),
                                    symbol = symbol,
                                    type = "add",
                                    price = coin.price.toString(),
                                    currency = uiState().data?.selectedMarketSwitchType?.name.orPlaceholder()
                                )
                            )
                            uiState().data?.pagingState?.items?.replace(
                                coin,
                                favoriteCoin
                            )
                        },
                        onError = {}
                    )
                }
            }

            PricesScreenUiActions.ObserveUserState -> {
                updateModel(
                    uiState().data?.copy(
                        isLoggedIn = userUtil.isLoggedIn,
                    )
                )
                userUtil.userInfoStateFlow.onEach {
                    // The check compares the stored flag with the incoming value before
                    // overwriting it at the end of this block, so only real transitions act. On
                    // login, the list is reloaded so favorite flags come from the server.
                    if (uiState().data?.isLoggedIn == false && it.isLoggedIn) {
                        handleAction(PricesScreenUiActions.Refresh)
                    }
                    // On logout, the favorite flags are cleared in place. If the favorites tab was
                    // open, the view falls back to the general list, since favorites cannot load
                    // without a user.
                    if (uiState().data?.isLoggedIn == true && it.isLoggedIn.not()) {
                        uiState().data?.pagingState?.items?.filter {
                            it.isFavorite
                        }?.forEach {
                            uiState().data?.pagingState?.items?.replace(
                                it,
                                it.copy(isFavorite = false)
                            )
                        }
                        if (uiState().data?.selectedFavoriteCategory == true) {
                            updateModel(
                                uiState().data?.copy(
                                    pagingState = PagingState(),
                                    selectedFavoriteCategory = false,
                                )
                            )
                            handleAction(PricesScreenUiActions.GetCoinList)
                        }
                    }
                    // This runs last on purpose. The transition checks above depend on the
                    // previous value.
                    updateModel(
                        uiState().data?.copy(
                            isLoggedIn = it.isLoggedIn,
                        )
                    )
                }.launchIn(viewModelScope)
            }

            is PricesScreenUiActions.OnSearchValueChanged -> {
                updateModel(
                    uiState().data?.copy(
                        search = action.search,
                    )
                )
            }

            PricesScreenUiActions.CancelSearching -> {
                updateModel(
                    uiState().data?.copy(
                        search = null,
                    )
                )
            }

            PricesScreenUiActions.InitDebounceSearch -> {
                handleInitDebounceSearch()
            }

            PricesScreenUiActions.Refresh -> {
                // A refresh with no model is ignored. Otherwise paging resets to the first page,
                // which also drops the market subscriptions.
                uiState().data?.let {
                    updateModel(
                        uiState().data?.copy(
                            pagingState = PagingState()
                        )
                    )
                    handleAction(PricesScreenUiActions.GetCoinList)
                }
            }
            PricesScreenUiActions.ObserveAndUpdatePrices -> {
                handleObserveAndUpdatePrices(centriPriceSocketManager)
            }

            is PricesScreenUiActions.SetScrollState -> {
                updateModel(
                    uiState().data?.copy(
                        isScrolling = action.isScrolling
                    )
                )

                // Socket updates pause while the list scrolls and resume for whatever is visible
                // once it stops. This keeps subscriptions limited to rows that are on screen.
                if (action.isScrolling) {
                    handleAction(PricesScreenUiActions.UnSubscribeAllMarkets)
                } else {
                    handleAction(
                        PricesScreenUiActions.SubscribeSocketToVisibleItems
                    )
                }

            }

            PricesScreenUiActions.ObserveCoinUpdates -> {
                coinUtils.changeEvents.onEach { event ->

                    uiState().data?.let { model ->
                        val items = model.pagingState.items
                        when (event) {
                            is CoinChangeEvent.AddedToFavorite -> {
                                val coin = items
                                    .firstOrNull { it.symbol == event.symbol }
                                if (coin != null) {
                                    items.replace(coin, coin.copy(isFavorite = true))
                                }
                            }

                            is CoinChangeEvent.RemovedFromFavorite -> {

                                items
                                    .firstOrNull { it.symbol == event.symbol }
                                    ?.let { coin ->
                                        if (model.selectedFavoriteCategory && coin.isFavorite) {
                                            items.remove(coin)
                                        } else {
                                            items.replace(coin, coin.copy(isFavorite = false))
                                        }
                                    }
                            }
                        }
                    }
                }.launchIn(viewModelScope)
            }
            PricesScreenUiActions.ToggleMarket -> {
                uiState().data?.let { model ->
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
                viewModelScope.launch {
                    // Unsubscribe and stop run in coroutines, while start is called directly.
                    centriPriceSocketManager.unsubscribeAllMarkets()
                }
            }

            is PricesScreenUiActions.UpdateVisibleItems -> {
                updateModel(
                    uiState().data?.copy(
                        visibleIndexes = action.indexes.toPersistentList()
                    )
                )
            }

            is PricesScreenUiActions.SubscribeSocketToVisibleItems -> {
                viewModelScope.launch {
                    // Waits one second before reading the visible rows. The scroll-stop and paging
                    // callbacks fire before the list has settled, so reading them too early could
                    // subscribe to rows that have already scrolled away. Any later visibleIndexes
                    // update that lands within that second is still picked up, because the model
                    // is read after the delay.
                    delay(1.seconds)
                    uiState().data?.let { model ->
                        val visibleItemSymbols = model.visibleIndexes.map { index ->
                            model.pagingState.items.getOrNull(index)?.symbol.orEmpty()
                        }.filter { it.isNotBlank() }

                        // Each market key is the coin symbol followed by the lowercased market
                        // value. For example, with IRT selected, a visible "BTC" row becomes "BTC"
                        // + "irt". Symbols that are blank or out of range were dropped just above,
                        // so no bare suffix is ever subscribed.
                        val filter = visibleItemSymbols.map {
                            it + model.selectedMarketSwitchType.value.lowercase()
                        }


                        centriPriceSocketManager.subscribeMarkets(*filter.toTypedArray())
                    }
                }
            }

            PricesScreenUiActions.StartSocket -> {
                centriPriceSocketManager.start()
            }
            PricesScreenUiActions.StopSocket -> {
                viewModelScope.launch {
                    centriPriceSocketManager.stop()
                }
            }
        }
    }

}
