package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.analytics.sentry.reportException
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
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

    private val route = savedStateHandle.toRoute<NavRoutes.Reminders.ChooseMarketBottomSheetRoute>()
    private var updateJob: Job? = null

    /**
     * The arguments are applied first so that the preselected symbols are already in place before
     * categories and price updates arrive.
     */
    init {
        dispatch(
            ChooseMarketBottomSheetUiActions.InitArgs,
            ChooseMarketBottomSheetUiActions.GetCoinCategories,
            ChooseMarketBottomSheetUiActions.ObserveUpdates
        )
    }

    /**
     * The market request job is cancelled explicitly here, alongside the usual clearing of the
     * view model.
     */
    override fun onCleared() {
        updateJob?.cancel()
    }

    override fun reduceState(action: ChooseMarketBottomSheetUiActions) {
        when (action) {
            ChooseMarketBottomSheetUiActions.CloseSheet -> {
                sendLoose(LooseState.PopUp(false))
            }

            is ChooseMarketBottomSheetUiActions.OnSearchQueryEntered -> {
                setStickyState(state.value.getUiModel()?.copy(query = action.query))
            }

            ChooseMarketBottomSheetUiActions.InitArgs -> {
                setStickyState(
                    state.value.getUiModel()?.copy(
                        selectedBaseCoinSymbol = route.baseCoinSymbol,
                        selectedQuoteCoinSymbol = route.quoteCoinSymbol
                    )
                )
            }

            is ChooseMarketBottomSheetUiActions.SelectCoinCategory -> {
                // Picking the category that is already selected outside favorites does nothing,
                // which avoids reloading the same page. A null index clears the category filter.
                if (state.value.getUiModel()?.selectedFavoriteCategory == false &&
                    state.value.getUiModel()?.selectedCoinCategoryIndex == action.index
                ) return


                val model = state.value.getUiModel()

                setStickyState(
                    model?.copy(
                        selectedMarket = Market.IRT,
                        selectedFavoriteCategory = false,
                        selectedCoinCategoryIndex = action.index,
                        pagingState = PagingState(),
                        selectedCoinCategory = action.index?.let {
                            state.value.getUiModel()?.coinCategories?.getOrNull(
                                index = it
                            )
                        }
                    )
                )

                dispatch(ChooseMarketBottomSheetUiActions.GetMarkets)
            }

            ChooseMarketBottomSheetUiActions.SelectFavoriteCategory -> {
                // Selecting favorites again while already in favorites does nothing.
                if (state.value.getUiModel()?.selectedFavoriteCategory == true) return

                setStickyState(
                    state.value.getUiModel()?.copy(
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

                launchRequest(
                    coinCategoryListUseCase(),
                    action = action,
                )
            }

            ChooseMarketBottomSheetUiActions.GetMarkets -> {

                // A missing or first-page key means a fresh list, so every socket subscription
                // from the previous list is dropped; later pages keep the existing subscriptions.
                if ((state.value.getUiModel()?.pagingState?.nextKey
                        ?: 1) == 1
                ) {
                    dispatch(ChooseMarketBottomSheetUiActions.UnSubscribeAllMarkets)
                }

                // Cancelling the previous request first ensures that a slower, older page response
                // cannot land after a newer one.
                updateJob?.cancel()

                // Every filter is read from the state at the moment the request is built, so
                // callers must set the query, market, category and paging state before dispatching
                // this action.
                val page = state.value.getUiModel()?.pagingState?.nextKey ?: 1
                val query = state.value.getUiModel()?.query ?: ""
                val isFavorite = state.value.getUiModel()?.selectedFavoriteCategory
                val currency = state.value.getUiModel()?.selectedMarket?.symbol ?: ""
                val category = state.value.getUiModel()?.selectedCoinCategory?.id

                val flow = coinPricingUseCase(
                    currency = currency,
                    searchTerm = query,
                    sort = "market_cap",
                    timeFrame = "changes",
                    category = category,
                    page = page,
                    isFavorite = isFavorite
                )
                updateJob = launchRequest(
                    flow = flow,
                    action = action
                )
            }

            is ChooseMarketBottomSheetUiActions.OnSelectMarket -> {
                val result = ChooseMarketResult(
                    symbol = action.coin.symbol ?: "",
                    currency = state.value.getUiModel()?.selectedMarket?.symbol ?: ""
                )
                sendLoose(LooseState.NavigateResultBack(result, typeOf<ChooseMarketResult>()))
            }

            ChooseMarketBottomSheetUiActions.InitDebounceSearch -> {
                viewModelScope.launch {
                    // Load the first page right away when there is no query to wait for
                    if (state.value.getUiModel()?.query.isNullOrEmpty()) {
                        setStickyState(
                            state.value.getUiModel()
                                ?.copy(pagingState = PagingState())
                        )
                        dispatch(ChooseMarketBottomSheetUiActions.GetMarkets)
                    }
                    // Only non-null query changes reach the request, sampled at most once per
                    // second; each one resets paging so the search starts again from the first
                    // page.
                    state.map {
                        it.getUiModel()?.query
                    }.distinctUntilChanged().filterNotNull().sample(1.seconds)
                        .collect {
                            setStickyState(
                                state.value.getUiModel()
                                    ?.copy(pagingState = PagingState())
                            )
                            dispatch(ChooseMarketBottomSheetUiActions.GetMarkets)
                        }
                }
            }

            ChooseMarketBottomSheetUiActions.ObserveUpdates -> {
                viewModelScope.launch {
                    // Ticks are dropped while the list scrolls, while a page is loading, when no
                    // items are loaded yet, or after a load error, so a price is never written
                    // into a list that is being replaced or moved.
                    centriPriceSocketManager.ticks.onEach { MarketTick ->
                        state.value.getUiModel()?.let { model ->
                            try {
                                if (model.isListScrolling) return@onEach
                                if (model.pagingState.isLoading || model.pagingState.items.isEmpty()) return@onEach
                                if (model.pagingState.isError) return@onEach

                                val item =
                                    model.pagingState.items.firstOrNull {
                                        // A tick matches an item only when both the coin symbol
                                        // and the selected market symbol agree, compared
                                        // case-insensitively, since the socket and the list may
                                        // differ in letter case.
                                        it.symbol?.lowercase() == MarketTick.symbol?.lowercase() &&
                                                model.selectedMarket.symbol.lowercase() == MarketTick.market?.lowercase()
                                    }
                                item?.let {
                                    val index = model.pagingState.items.indexOf(item)
                                    // The price is written in place into the current items list
                                    // instead of through setStickyState, so this change does not
                                    // pass through the reducer.
                                    model.pagingState.items[index] =
                                        item.copy(
                                            eachPrice = MarketTick.eachPrice
                                        )
                                }
                            } catch (e: Exception) {
                                reportException(e)
                            }
                        }
                    }.collect { }
                }
            }

            is ChooseMarketBottomSheetUiActions.SetScrollState -> {
                setStickyState(
                    state.value.getUiModel()
                        ?.copy(isListScrolling = action.isScrolling)
                )
                // Subscriptions are dropped while the user scrolls and rebuilt for the visible
                // rows once scrolling stops, which keeps the socket limited to what is on screen.
                if (action.isScrolling) {
                    dispatch(ChooseMarketBottomSheetUiActions.UnSubscribeAllMarkets)
                } else {
                    dispatch(ChooseMarketBottomSheetUiActions.SubscribeSocketToVisibleItems)
                }
            }

            is ChooseMarketBottomSheetUiActions.UpdateVisibleItems -> {
                setStickyState(
                    state.value.getUiModel()
                        ?.copy(
                            visibleIndexes = action.indexes.toPersistentList()
                        )
                )
            }

            ChooseMarketBottomSheetUiActions.SubscribeSocketToVisibleItems -> {
                viewModelScope.launch {
                    // The one-second wait lets the visible indexes settle after scrolling stops,
                    // before the socket subscriptions are built from them.
                    delay(1.seconds)
                    state.value.getUiModel()?.let { model ->
                        val list = model.visibleIndexes.mapNotNull { index ->
                            model.pagingState.items.getOrNull(index)?.symbol
                        }.filterNot { it.isBlank() }.map { "${it.lowercase()}${model.selectedMarket.symbol.lowercase()}" }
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
                setStickyState(
                    state.value.getUiModel()?.copy(
                        selectedMarket = action.market,
                        pagingState = PagingState()
                    )
                )
                // The unsubscribe is dispatched before the reload. The reload then finds a reset
                // paging state and asks for page one.
                dispatch(
                    ChooseMarketBottomSheetUiActions.UnSubscribeAllMarkets,
                    ChooseMarketBottomSheetUiActions.GetMarkets
                )
            }

            ChooseMarketBottomSheetUiActions.StartSocket -> {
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
