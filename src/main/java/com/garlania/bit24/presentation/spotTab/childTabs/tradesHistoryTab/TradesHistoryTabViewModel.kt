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
import javax.inject.Inject

@HiltViewModel
class TradesHistoryTabViewModel @Inject constructor(private val spotTradesUseCase: GetSpotTradesUseCase) :
    BaseViewModel<TradesHistoryTabUiModel, UiState<TradesHistoryTabUiModel>, TradesHistoryTabUiAction>(
        StickyState.Loading(TradesHistoryTabUiModel())
    ) {

    init {
        // The first page is loaded as soon as the view model is created, using the default model
        // from the initial Loading state.
        submit(TradesHistoryTabUiAction.GetOrders)
    }

    override fun reduceState(action: TradesHistoryTabUiAction) {
        when (action) {
            TradesHistoryTabUiAction.GetOrders -> {
                // Mark the paging as loading before fetching a page other than the first one
                if (currentState().uiModel?.paging?.isFirstPage() == false) {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = currentState().uiModel?.paging?.copy(
                                    isLoading = true,
                                    isError = false,
                                    isEndReached = false
                                ) ?: PagingState()
                            )
                        )
                    )
                }
                // If there is no selected date, the start and end values can be null. fromDate and
                // toDate are then passed as null rather than as a string.
                val startTime = currentState().uiModel?.selectedDate?.getStartDate().parsePersianDate().getStartOfDayEpoch()
                val endTime = currentState().uiModel?.selectedDate?.getEndDate().parsePersianDate().getEndOfDayEpoch()
                // Requests the page in paging.nextKey, or page 1 when there is no paging state or
                // no key yet. A reset to PagingState() is what makes the next GetOrders fetch from
                // the top. Start and end epochs come from the selected date range, taking the
                // start of its first day and the end of its last day.
                load(
                    resultFlow = spotTradesUseCase(
                        symbol = currentState().uiModel?.selectedMarket?.getPairSlash(),
                        status = currentState().uiModel?.selectedStatus,
                        side = currentState().uiModel?.selectedSide,
                        type = currentState().uiModel?.selectedType,
                        fromDate = startTime?.toString(),
                        toDate = endTime?.toString(),
                        page = currentState().uiModel?.paging?.nextKey ?: 1
                    ),
                    copyUiModelToLoading = { action, model, isFirstPage ->
                        model.copy(paging = model.paging?.handleLoadingFirstPage(isFirstPage))
                    },
                    copyUiModelToError = { action, model, msg ->
                        model.copy(paging = model.paging?.handleError())
                    },
                    action = action,
                    isFirstPage = currentState().uiModel?.paging?.isFirstPage() ?: false
                )
            }

            is TradesHistoryTabUiAction.OnSelectedMarket -> {
                viewModelScope.launch {
                    // Every filter change follows the same order. First the paging is reset to a
                    // fresh loading PagingState, then GetOrders is submitted. If the reset were
                    // skipped, the new filter would be applied to the old nextKey and could return
                    // a middle page.
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(paging = PagingState(isLoading = true), selectedMarket = action.market)
                        )
                    )
                    submit(TradesHistoryTabUiAction.GetOrders)
                }
            }

            is TradesHistoryTabUiAction.OnOrderHistoryClicked -> {
                // Only the selected order changes here. Paging and filters are left as they are,
                // and nothing is fetched.
                setState(StickyState.Success(currentState().uiModel?.copy(selectedOrder = action.order)))
            }

            // This resets only the side and type filters to All. The date range and market are
            // kept.
            TradesHistoryTabUiAction.OnDeclineFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(paging = PagingState(isLoading = true), selectedSide = SpotSide.All, selectedType = SpotType.All)
                        )
                    )
                    submit(TradesHistoryTabUiAction.GetOrders)
                }
            }

            is TradesHistoryTabUiAction.OnDateSelected -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(paging = PagingState(isLoading = true), selectedDate = action.date ?: createLast90DaysRange())
                        )
                    )
                    submit(TradesHistoryTabUiAction.GetOrders)
                }
            }

            // A refresh keeps all the current filters and only restarts paging from the first
            // page.
            TradesHistoryTabUiAction.OnRefresh -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(paging = PagingState(isLoading = true))
                        )
                    )
                    submit(TradesHistoryTabUiAction.GetOrders)
                }
            }

            is TradesHistoryTabUiAction.OnSelectedFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(paging = PagingState(isLoading = true), selectedSide = action.side, selectedType = action.type)
                        )
                    )
                    submit(TradesHistoryTabUiAction.GetOrders)
                }
            }

            // This resets every filter, including the date, back to the 90-day default and clears
            // the market. The query then runs unfiltered across symbols.
            TradesHistoryTabUiAction.OnDeclineAllFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(paging = PagingState(isLoading = true), selectedSide = SpotSide.All, selectedType = SpotType.All, selectedDate = createLast90DaysRange(), selectedMarket = null)
                        )
                    )
                    submit(TradesHistoryTabUiAction.GetOrders)
                }
            }
        }
    }

}
