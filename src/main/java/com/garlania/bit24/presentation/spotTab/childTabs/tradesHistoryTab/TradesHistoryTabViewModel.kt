/*
 * Loads the user's spot trade history page by page and keeps it in sticky UI state, reacting to
 * market, filter, date and refresh actions. GetOrders is the only action that fetches. Each
 * filter, date, market or refresh action first replaces paging with a fresh loading PagingState
 * and then dispatches GetOrders, so the fetch reads the new filters and starts over from an empty
 * list. Each successful page is appended to the items already shown, and nextKey moves forward by
 * one.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.orders.domain.usecase.spot.GetSpotTradesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import javax.inject.Inject

/**
 * Starts in StickyState.Loading with a default TradesHistoryTabUiModel, so the first GetOrders
 * already has a model to read filters and paging from.
 */
@HiltViewModel
class TradesHistoryTabViewModel @Inject constructor(private val spotTradesUseCase: GetSpotTradesUseCase) :
    BaseViewModel<TradesHistoryTabUiModel, UiState<TradesHistoryTabUiModel>, TradesHistoryTabUiAction>(
        StickyState.Loading(TradesHistoryTabUiModel())
    ) {

    init {
        // Fetches the first page as soon as the view model is created, using the model's default
        // filters.
        dispatch(TradesHistoryTabUiAction.GetOrders)
    }

    override fun reduceState(action: TradesHistoryTabUiAction) {
        when (action) {
            TradesHistoryTabUiAction.GetOrders -> {
                // Mark the paging as loading before fetching a page other than the first one
                if (currentState().uiModel?.paging?.isFirstPage == false) {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = currentState().uiModel?.paging?.copy(
                                    isLoading = true,
                                    isError = false,
                                    endReached = false
                                ) ?: PagingState()
                            )
                        )
                    )
                }
                // The start bound is the beginning of the start day and the end bound is the end
                // of the end day, so both chosen days are fully covered. Both bounds are sent as
                // strings, or as null when the epoch is null.
                val startTime = getStartOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.startDate))
                val endTime = getEndOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.endDate))
                // showLoading is true only for the first page, so load shows the full loading
                // state there, while later pages rely on the paging isLoading flag set above.
                load(
                    useCase = spotTradesUseCase(
                        symbol = currentState().uiModel?.selectedMarket?.getPairSlash(),
                        status = currentState().uiModel?.selectedStatus,
                        side = currentState().uiModel?.selectedSide,
                        orderType = currentState().uiModel?.selectedType,
                        startTime = startTime?.toString(),
                        endTime = endTime?.toString(),
                        pageNo = currentState().uiModel?.paging?.nextKey ?: 1
                    ),
                    onError = { error ->
                        setState(StickyState.Error(currentState().uiModel?.let { model -> model.copy(paging = model.paging.copy(isLoading = false, isError = true)) }, error.message.orEmpty(), null, action))
                    },
                    action = action,
                    showLoading = currentState().uiModel?.paging?.isFirstPage ?: false
                ) { result ->
                    // Each page's trades are added after those already shown; the last page ends the list.
                    val page = result.data as Pagination<SpotTradeItem>
                    // Example for endReached: with lastPage "3" and nextKey 3, 3 <= 3 ends the
                    // list; with nextKey 2 it does not. A lastPage that isn't a number falls back
                    // to nextKey, which also ends paging. isEmpty checks the items from before
                    // this page, so it is true only when nothing has been loaded at all.
                    currentState().uiModel?.let { model ->
                        val results = page.results.orEmpty()
                        setState(StickyState.Success(model.copy(paging = model.paging.copy(
                            items = (model.paging.items + results).toMutableStateList(),
                            endReached = (page.lastPage.toIntOrNull() ?: model.paging.nextKey) <= model.paging.nextKey,
                            nextKey = model.paging.nextKey + 1,
                            isEmpty = model.paging.items.isEmpty() && results.isEmpty(),
                            isLoading = false,
                            isError = false,
                        ))))
                    }
                }
            }

            is TradesHistoryTabUiAction.OnSelectedMarket -> {
                // The paging reset must come before the dispatch, so GetOrders reads the reset
                // paging and the new market and doesn't add results to items loaded under the old
                // market.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(paging = PagingState(isLoading = true), selectedMarket = action.market)
                        )
                    )
                    dispatch(TradesHistoryTabUiAction.GetOrders)
                }
            }

            is TradesHistoryTabUiAction.OnOrderHistoryClicked -> {
                // Only records the tapped order in the model and triggers no fetch.
                setState(StickyState.Success(currentState().uiModel?.copy(selectedOrder = action.order)))
            }

            // Resets only side and type to All. Status, date range and market are kept.
            TradesHistoryTabUiAction.OnDeclineFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(paging = PagingState(isLoading = true), selectedSide = SpotSide.All, selectedType = SpotType.All)
                        )
                    )
                    dispatch(TradesHistoryTabUiAction.GetOrders)
                }
            }

            is TradesHistoryTabUiAction.OnDateSelected -> {
                // A null date falls back to the default last-90-days range instead of leaving the
                // range unset.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(paging = PagingState(isLoading = true), selectedDate = action.date ?: createLast90DaysRange())
                        )
                    )
                    dispatch(TradesHistoryTabUiAction.GetOrders)
                }
            }

            // Keeps every filter as it is and only restarts paging, so the same query is fetched
            // again from the start.
            TradesHistoryTabUiAction.OnRefresh -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(paging = PagingState(isLoading = true))
                        )
                    )
                    dispatch(TradesHistoryTabUiAction.GetOrders)
                }
            }

            is TradesHistoryTabUiAction.OnSelectedFilters -> {
                // Side, type and status are replaced together in a single state update before the
                // refetch.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(paging = PagingState(isLoading = true), selectedSide = action.side, selectedType = action.type, selectedStatus = action.status)
                        )
                    )
                    dispatch(TradesHistoryTabUiAction.GetOrders)
                }
            }

            // Restores every filter: side and type to All, status from a new default model, the
            // date range to the last 90 days, and the market cleared to null.
            TradesHistoryTabUiAction.OnDeclineAllFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(paging = PagingState(isLoading = true), selectedSide = SpotSide.All, selectedType = SpotType.All, selectedStatus = TradesHistoryTabUiModel().selectedStatus, selectedDate = createLast90DaysRange(), selectedMarket = null)
                        )
                    )
                    dispatch(TradesHistoryTabUiAction.GetOrders)
                }
            }
        }
    }

}
