/*
 * Drives a paged list of margin position history filtered by side, status, market and date range.
 * Each user action writes its new selection into the UI model, resets paging, and then dispatches
 * GetPositions. GetPositions reads everything it needs from the current state at that moment, so
 * the state must be set before the dispatch. Successful pages are merged into the existing paging
 * through plusPage, and failures only flag the paging as errored.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory

import androidx.lifecycle.viewModelScope
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.cytario.services.pro.margin.domain.usecase.positions.GetMarginPositionsListUseCase
import com.garlania.bit24.presentation.marginTab.plusPage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MarginPositionsHistoryViewModel @Inject constructor(
    private val positionsListUseCase: GetMarginPositionsListUseCase
) : BaseViewModel<MarginPositionsHistoryTabUiModel, UiState<MarginPositionsHistoryTabUiModel>, MarginPositionsHistoryTabUiAction>(
    StickyState.Loading(MarginPositionsHistoryTabUiModel())
) {

    init {
        // Loads the first page as soon as the view model exists, using the default model held by
        // the initial Loading state.
        dispatch(MarginPositionsHistoryTabUiAction.GetPositions)
    }

    override fun reduceState(action: MarginPositionsHistoryTabUiAction) {
        when (action) {

            MarginPositionsHistoryTabUiAction.GetPositions -> {
                // A follow-up page is marked as loading before it is requested
                if (currentState().uiModel?.paging?.isFirstPage == false) {
                    setState(
                        StickyState.Success(
                            uiModel = currentState().uiModel?.copy(
                                paging = currentState().uiModel?.paging?.copy(
                                    isLoading = true,
                                    isError = false,
                                )
                                    ?: PagingState()
                            )
                        )
                    )
                }

                // The request is built from the current selections. With no status selected it
                // asks for ALL, and a null nextKey means page 1. The start date is widened to the
                // start of its day and the end date to the end of its day, both as epoch strings.
                collectFlow(
                    flow = positionsListUseCase.fetchPositions(
                        side = currentState().uiModel?.selectedSide,
                        symbol = currentState().uiModel?.selectedMarket?.getPairDash(),
                        startTime = getStartOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.startDate))?.toString(),
                        endTime = getEndOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.endDate))?.toString(),
                        status = currentState().uiModel?.selectedStatus
                            ?: MarginPositionStatus.ALL,
                        page = currentState().uiModel?.paging?.nextKey ?: 1
                    ),
                    action = action,
                    showLoading = currentState().uiModel?.paging?.isFirstPage == true,
                    onError = { updateModel { it?.copy(paging = it.paging.copy(isLoading = false, isError = true)) } },
                ) { result -> updateModel { it?.copy(paging = it.paging.plusPage((result.data as Pagination<MarginPosition>))) } }
            }

            // Keeps every filter and replaces paging with a fresh loading state, so the refetch
            // starts again from the first page.
            MarginPositionsHistoryTabUiAction.OnRefresh -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiModel = currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true)
                            )
                        )
                    )
                    // Dispatching only after setState makes GetPositions see the reset paging and
                    // request page 1, not the next page of the old list.
                    dispatch(MarginPositionsHistoryTabUiAction.GetPositions)
                }
            }

            is MarginPositionsHistoryTabUiAction.OnDateSelected -> {
                // A null date falls back to the last 90 days. Paging is reset so the new range is
                // fetched from the first page and not appended to the old results.
                setState(
                    StickyState.Success(
                        uiModel = currentState().uiModel?.copy(
                            selectedDate = action.date ?: createLast90DaysRange(),
                            paging = PagingState(),
                        )
                    )
                )
                dispatch(MarginPositionsHistoryTabUiAction.GetPositions)

            }

            // Restores the default filters: ALL side, ALL status, the last 90 days and no market.
            MarginPositionsHistoryTabUiAction.OnDeclineAllFilters -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiModel = currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true),
                                selectedSide = MarginOrderSide.ALL,
                                selectedDate = createLast90DaysRange(),
                                selectedStatus = MarginPositionStatus.ALL,
                                selectedMarket = null
                            )
                        )
                    )
                    dispatch(MarginPositionsHistoryTabUiAction.GetPositions)
                }
            }

            // Clears status together with side, but keeps the chosen date range and market.
            MarginPositionsHistoryTabUiAction.OnDeclineSideFilter -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiModel = currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true),
                                selectedSide = MarginOrderSide.ALL,
                                selectedStatus = MarginPositionStatus.ALL,
                            )
                        )

                    )
                    dispatch(MarginPositionsHistoryTabUiAction.GetPositions)

                }
            }

            is MarginPositionsHistoryTabUiAction.OnSelectedFilters -> {
                // Applies side and status from the action together. Date and market stay as they
                // were.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiModel = currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true),
                                selectedSide = action.side,
                                selectedStatus = action.status
                            )
                        )
                    )
                    dispatch(MarginPositionsHistoryTabUiAction.GetPositions)

                }
            }

            is MarginPositionsHistoryTabUiAction.OnSelectedMarket -> {
                // Only the market changes, and the fetch uses its dash-separated pair as the
                // symbol.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiModel = currentState().uiModel?.copy(
                                paging = PagingState(isLoading = true),
                                selectedMarket = action.market
                            )
                        )
                    )
                    dispatch(MarginPositionsHistoryTabUiAction.GetPositions)

                }
            }
        }
    }

}
