/*
 * Backs a bottom sheet where the user picks a coin and quote market. It loads coin categories and
 * pages coin prices filtered by market, category or favorites, and search query. It keeps the
 * prices of visible rows current from a price socket. Every change goes through reduceState as a
 * dispatched action, and many branches dispatch further actions, such as SelectCoinCategory
 * leading to GetMarkets and then SubscribeSocketToVisibleItems. Filter changes swap in a new
 * PagingState, so the next GetMarkets reads its page from nextKey (null counts as page 1). Socket
 * ticks overwrite prices inside the already loaded item list.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.analytics.sentry.reportException
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.lite.core.domain.entity.CoinCategory
import com.cytario.core.ui.model.PagingState
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.core.domain.usecase.GetCoinCategoryListUseCase
import com.cytario.services.lite.otc.domain.usecase.GetCoinPricingUseCase
import com.cytario.socket.centriprice.CentriPriceSocketManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.seconds
import javax.inject.Inject

/**
 * Starts as StickyState.Success with IRT selected, IRT and USDT offered, no category and empty
 * paging, so uiModel is present from the first frame; every branch still reads it with ?. and
 * copies it.
 */
@HiltViewModel
internal class ChooseMarketBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val coinPricingUseCase: GetCoinPricingUseCase,
    private val coinCategoryListUseCase: GetCoinCategoryListUseCase,
    private val centriPriceSocketManager: CentriPriceSocketManager,
) :
    BaseViewModel<ChooseMarketBottomSheetUiModel, UiState<ChooseMarketBottomSheetUiModel>, ChooseMarketBottomSheetUiActions>(
        StickyState.Success(
            ChooseMarketBottomSheetUiModel(
                query = null,
                markets = persistentListOf(
                    Market.IRT,
                    Market.USDT
                ),
                selectedMarket = Market.IRT,
                selectedFavoriteCategory = false,
                selectedCoinCategoryIndex = null,
                selectedCoinCategory = null,
                selectedBaseCoinSymbol = null,
                selectedQuoteCoinSymbol = null,
                pagingState = PagingState(),
                coinCategories = persistentListOf(),
                isListScrolling = false,
                visibleIndexes = persistentListOf()
            )
        )
    ) {

    /**
     * Decoded from the navigation arguments; only InitArgs reads it, to preselect the base and
     * quote symbols.
     */
    private val route = savedStateHandle.toRoute<NavRoutes.Reminders.ChooseMarketBottomSheetRoute>()
    /**
     * Holds the GetMarkets request that is still running. It is cancelled before each new page
     * request, so an older page result does not land on top of a list that was reset after it
     * started.
     */
    private var updateJob: Job? = null

    init {
        // Handed over in this order: the route symbols go into the model, the category list is
        // requested, the first page is loaded and query watching starts, and then tick collection
        // begins.
        dispatchActions(
            ChooseMarketBottomSheetUiActions.InitArgs,
            ChooseMarketBottomSheetUiActions.GetCoinCategories,
            ChooseMarketBottomSheetUiActions.InitDebounceSearch,
            ChooseMarketBottomSheetUiActions.ObserveUpdates
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The request job is cancelled explicitly on top of the viewModelScope cancellation that
        // clearing brings.
        updateJob?.cancel()
    }

    override fun reduceState(action: ChooseMarketBottomSheetUiActions) {
        when (action) {
            ChooseMarketBottomSheetUiActions.CloseSheet -> {
                sendLooseState(LooseState.PopUp(false))
            }

            is ChooseMarketBottomSheetUiActions.OnSearchQueryEntered -> {
                // Only stores the text; the fetch comes from the query collector set up by
                // InitDebounceSearch.
                updateUiModel(stateFlow.value.uiModel?.copy(query = action.query))
            }

            ChooseMarketBottomSheetUiActions.InitArgs -> {
                updateUiModel(
                    stateFlow.value.uiModel?.copy(
                        selectedBaseCoinSymbol = route.baseCoinSymbol,
                        selectedQuoteCoinSymbol = route.quoteCoinSymbol
                    )
                )
            }

            is ChooseMarketBottomSheetUiActions.SelectCoinCategory -> {
                // Re-selecting the shown category is a no-op. For example, with index 2 active and
                // favorites off, tapping 2 again returns here. A null index while no category is
                // selected also matches, since null == null.
                if (stateFlow.value.uiModel?.selectedFavoriteCategory == false &&
                    stateFlow.value.uiModel?.selectedCoinCategoryIndex == action.index
                ) return


                val model = stateFlow.value.uiModel

                // Any category switch forces the IRT market and clears paging, so the next fetch
                // starts over with the new filter.
                updateUiModel(
                    model?.copy(
                        selectedMarket = Market.IRT,
                        selectedFavoriteCategory = false,
                        selectedCoinCategoryIndex = action.index,
                        pagingState = PagingState(),
                        selectedCoinCategory = action.index?.let {
                            // An index past the end of coinCategories leaves selectedCoinCategory
                            // null, and the request then carries no categoryId.
                            stateFlow.value.uiModel?.coinCategories?.getOrNull(
                                index = it
                            )
                        }
                    )
                )

                dispatch(ChooseMarketBottomSheetUiActions.GetMarkets)
            }

            ChooseMarketBottomSheetUiActions.SelectFavoriteCategory -> {
                // Tapping favorites again while it is already shown is ignored; otherwise
                // favorites replaces any category selection.
                if (stateFlow.value.uiModel?.selectedFavoriteCategory == true) return

                updateUiModel(
                    stateFlow.value.uiModel?.copy(
                        selectedMarket = Market.IRT,
                        selectedFavoriteCategory = true,
                        selectedCoinCategoryIndex = null,
                        selectedCoinCategory = null,
                        pagingState = PagingState(),
                    )
                )
                dispatch(ChooseMarketBottomSheetUiActions.GetMarkets)
            }

            ChooseMarketBottomSheetUiActions.GetCoinCategories -> {

                // Runs without the loading indicator. If the data is not a LiteResponseList, the
                // cast yields null and coinCategories becomes empty.
                launchRequest(
                    coinCategoryListUseCase(),
                    action = action,
                    showLoading = false,
                    onSuccess = { result ->
                        @Suppress("UNCHECKED_CAST")
                        updateUiModel(stateFlow.value.uiModel?.copy(coinCategories = (result.data as? LiteResponseList<CoinCategory>)?.list.orEmpty().toPersistentList()))
                    },
                )
            }

            ChooseMarketBottomSheetUiActions.GetMarkets -> {

                // On a first-page load (nextKey null or 1) every socket subscription is dropped,
                // because the rows are about to be replaced. Later pages keep the subscriptions of
                // rows already shown.
                if ((stateFlow.value.uiModel?.pagingState?.nextKey
                        ?: 1) == 1
                ) {
                    dispatch(ChooseMarketBottomSheetUiActions.UnSubscribeAllMarkets)
                }

                updateJob?.cancel()

                // The filters are read once here. A blank query is sent as null search, a missing
                // market code as "", and favorites is passed through even when false.
                val page = stateFlow.value.uiModel?.pagingState?.nextKey ?: 1
                val query = stateFlow.value.uiModel?.query ?: ""
                val isFavorite = stateFlow.value.uiModel?.selectedFavoriteCategory
                val currency = stateFlow.value.uiModel?.selectedMarket?.code ?: ""
                val category = stateFlow.value.uiModel?.selectedCoinCategory?.id

                val flow = coinPricingUseCase(
                    market = currency,
                    search = query.ifBlank { null },
                    sortBy = "market_cap",
                    changes = "changes",
                    categoryId = category,
                    page = page,
                    favorites = isFavorite
                )
                // onLoading and onError only flip the paging flags; rows already loaded stay in
                // place, so a failed next page keeps the earlier pages visible.
                updateJob = launchRequest(
                    request = flow,
                    action = action,
                    showLoading = false,
                    onLoading = {
                        updateUiModel(stateFlow.value.uiModel?.let { it.copy(pagingState = it.pagingState.copy(isLoading = true, isError = false)) })
                    },
                    onError = {
                        updateUiModel(stateFlow.value.uiModel?.let { it.copy(pagingState = it.pagingState.copy(isLoading = false, isError = true)) })
                    },
                    onSuccess = { result ->
                        // The page is added after the rows already loaded; the last page ends paging.
                        stateFlow.value.uiModel?.let { model ->
                            @Suppress("UNCHECKED_CAST")
                            val pageResult = result.data as? Pagination<CoinPricing>
                            // apply appends into the current items list itself, and the copied
                            // PagingState below holds that same list object.
                            val items = model.pagingState.items.apply { addAll(pageResult?.results.orEmpty()) }
                            // The server's page numbers come as strings. If currentPage "3" and
                            // lastPage "5", endReached is false and nextKey is 4. If lastPage is
                            // missing or unparsable, currentPage is compared with itself and
                            // paging ends.
                            val currentPage = pageResult?.currentPage?.toIntOrNull() ?: page
                            updateUiModel(
                                model.copy(
                                    pagingState = model.pagingState.copy(
                                        isLoading = false,
                                        items = items,
                                        isEmpty = items.isEmpty(),
                                        endReached = currentPage >= (pageResult?.lastPage?.toIntOrNull() ?: currentPage),
                                        nextKey = currentPage + 1,
                                    )
                                )
                            )
                        }
                        dispatch(ChooseMarketBottomSheetUiActions.SubscribeSocketToVisibleItems)
                    }
                )
            }

            is ChooseMarketBottomSheetUiActions.OnSelectMarket -> {
                // Returns the tapped coin's symbol ("" if null) paired with the currently selected
                // market code, as a typed navigation result.
                val result = ChooseMarketResult(
                    baseCoinSymbol = action.coin.symbol ?: "",
                    quoteCoinSymbol = stateFlow.value.uiModel?.selectedMarket?.code ?: ""
                )
                sendLooseState(LooseState.NavigateResultBack<ChooseMarketResult>(result, typeOf<ChooseMarketResult>()))
            }

            ChooseMarketBottomSheetUiActions.InitDebounceSearch -> {
                // The first page loads right away only when no query exists. A non-empty starting
                // query is left to the collector below.
                viewModelScope.launch {
                    // Load the first page right away when there is no query to wait for
                    if (stateFlow.value.uiModel?.query.isNullOrEmpty()) {
                        updateUiModel(
                            stateFlow.value.uiModel
                                ?.copy(pagingState = PagingState())
                        )
                        dispatch(ChooseMarketBottomSheetUiActions.GetMarkets)
                    }
                    // distinctUntilChanged stops paging, scrolling or price updates from re-firing
                    // the search. filterNotNull skips the initial null, but clearing the text to
                    // "" still refetches without a search term. sample emits the latest query at
                    // most once per second.
                    stateFlow.map {
                        it.uiModel?.query
                    }.distinctUntilChanged().filterNotNull().sample(1.seconds)
                        .collect {
                            updateUiModel(
                                stateFlow.value.uiModel
                                    ?.copy(pagingState = PagingState())
                            )
                            dispatch(ChooseMarketBottomSheetUiActions.GetMarkets)
                        }
                }
            }

            ChooseMarketBottomSheetUiActions.ObserveUpdates -> {
                viewModelScope.launch {
                    // Each tick is ignored while the list scrolls, loads, is empty or shows an
                    // error. Otherwise the first row whose symbol matches, and whose market
                    // matches the selected market code (both case-insensitive), gets the new
                    // price.
                    centriPriceSocketManager.ticks.onEach { MarketTick ->
                        stateFlow.value.uiModel?.let { model ->
                            try {
                                if (model.isListScrolling) return@onEach
                                if (model.pagingState.isLoading || model.pagingState.items.isEmpty()) return@onEach
                                if (model.pagingState.isError) return@onEach

                                val item =
                                    model.pagingState.items.firstOrNull {
                                        it.symbol?.lowercase() == MarketTick.symbol?.lowercase() &&
                                                model.selectedMarket.code.lowercase() == MarketTick.market?.lowercase()
                                    }
                                item?.let {
                                    val index = model.pagingState.items.indexOf(item)
                                    // The price is written into the items list in place, without
                                    // updateUiModel, so no new model is emitted for ticks.
                                    model.pagingState.items[index] =
                                        item.copy(
                                            eachPrice = MarketTick.price
                                        )
                                }
                            } catch (e: Exception) {
                                // A failing tick is reported and dropped; since the catch sits
                                // inside onEach, collection of later ticks continues.
                                reportException(e)
                            }
                        }
                    }.collect { }
                }
            }

            is ChooseMarketBottomSheetUiActions.SetScrollState -> {
                updateUiModel(
                    stateFlow.value.uiModel
                        ?.copy(isListScrolling = action.isScrolling)
                )
                // Subscriptions are dropped for the whole scroll and rebuilt from visibleIndexes
                // once scrolling stops; meanwhile the tick handler also ignores updates.
                if (action.isScrolling) {
                    dispatch(ChooseMarketBottomSheetUiActions.UnSubscribeAllMarkets)
                } else {
                    dispatch(ChooseMarketBottomSheetUiActions.SubscribeSocketToVisibleItems)
                }
            }

            is ChooseMarketBottomSheetUiActions.UpdateVisibleItems -> {
                // Only recorded here; SubscribeSocketToVisibleItems turns these indexes into
                // socket subscriptions later.
                updateUiModel(
                    stateFlow.value.uiModel
                        ?.copy(
                            visibleIndexes = action.indexes.toPersistentList()
                        )
                )
            }

            ChooseMarketBottomSheetUiActions.SubscribeSocketToVisibleItems -> {
                viewModelScope.launch {
                    // The model is read after this one-second wait, so the visible indexes and
                    // rows reported during the wait are the ones subscribed.
                    delay(1.seconds)
                    // Stream names are the lowercased symbol followed by the lowercased market
                    // code. A row with symbol BTC under a market whose code is USDT gives btcusdt.
                    // Indexes beyond the loaded rows, and blank symbols, are skipped.
                    stateFlow.value.uiModel?.let { model ->
                        val list = model.visibleIndexes.mapNotNull { index ->
                            model.pagingState.items.getOrNull(index)?.symbol
                        }.filterNot { it.isBlank() }.map { "${it.lowercase()}${model.selectedMarket.code.lowercase()}" }
                        // Called even when the list is empty, in which case no names are passed.
                        centriPriceSocketManager.subscribeMarkets(*list.toTypedArray())
                    }
                }
            }

            ChooseMarketBottomSheetUiActions.UnSubscribeAllMarkets -> {
                viewModelScope.launch {
                    centriPriceSocketManager.unsubscribeAllMarkets()
                }
            }

            is ChooseMarketBottomSheetUiActions.SelectMarket -> {
                // Keeps the category or favorites choice but clears paging. GetMarkets would also
                // unsubscribe for page 1, so the explicit UnSubscribeAllMarkets simply comes
                // first.
                updateUiModel(
                    stateFlow.value.uiModel?.copy(
                        selectedMarket = action.market,
                        pagingState = PagingState()
                    )
                )
                dispatchActions(
                    ChooseMarketBottomSheetUiActions.UnSubscribeAllMarkets,
                    ChooseMarketBottomSheetUiActions.GetMarkets
                )
            }

            ChooseMarketBottomSheetUiActions.StartSocket -> {
                // start is called directly on the reducer's thread, while stop below runs inside
                // viewModelScope.
                centriPriceSocketManager.start()
            }

            ChooseMarketBottomSheetUiActions.StopSocket -> {
                viewModelScope.launch {
                    centriPriceSocketManager.stop()
                }
            }
        }

    }


}
