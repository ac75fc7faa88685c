/*
 * Holds the margin order history tab's state: filters, paging, the order shown in detail and the
 * edit-limits sheet. It turns UI actions into new state. Every filter, refresh and cancel action
 * follows the same order: first it writes the new filters and a fresh PagingState with setState,
 * then it re-sends GetOrders. GetOrders reads everything it needs from currentState(), so it loads
 * using the updated filters. Fetch results and errors come back through collectFlow and are merged
 * into the paging state with updateModel.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory

import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.cytario.services.pro.margin.domain.usecase.orders.GetMarginOrdersListUseCase
import com.dokar.sheets.BottomSheetValue
import com.garlania.bit24.presentation.marginTab.plusPage

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MarginOrdersHistoryViewModel @Inject constructor(
    private val marginOrdersListUseCase: GetMarginOrdersListUseCase,
) : BaseViewModel<MarginOrdersHistoryTabUiModel, UiState<MarginOrdersHistoryTabUiModel>, MarginOrdersHistoryTabUiAction>(
    initialState = StickyState.Loading(MarginOrdersHistoryTabUiModel())
) {

    /**
     * The model starts in StickyState.Loading with default filters, so the first fetch runs as
     * soon as the view model is created, with no UI action.
     */
    init {
        sendAction(MarginOrdersHistoryTabUiAction.GetOrders)
    }

    override fun handleAction(action: MarginOrdersHistoryTabUiAction) {
        when (action) {
            // Takes no parameters. Filters and the page key all come from the current state, so
            // callers must store new filters before they send this action.
            MarginOrdersHistoryTabUiAction.GetOrders -> {
                // Loading a following page: mark the current paging state as loading
                if (currentState().uiModel?.paging != null && currentState().uiModel?.paging?.isFirstPage == false) {
                    // Only a page after the first is flagged here; first-page loads already get
                    // isLoading from the reset PagingState set by the caller.
                    setState(
                        StickyState.Success(
                            currentState().uiModel?.copy(
                                paging = currentState().uiModel?.paging?.copy(
                                    isLoading = true,
                                    isError = false,
                                    isEmpty = false,
                                ) ?: PagingState()
                            )
                        )
                    )
                }

                // True only for a first-page load, so collectFlow shows it as a refresh rather
                // than an append.
                val isRefreshing = currentState().uiModel?.paging?.isFirstPage==true
                // Null when no market is selected, for example after OnDeclineAllFilters.
                val symbol = currentState().uiModel?.selectedMarket?.getPairDash()
                val statusFilter = currentState().uiModel?.selectedStatus
                // The selected range's start date string goes through parsePersianDate, becomes a
                // start-of-day epoch and is sent as a string. endTime mirrors this with end of
                // day, so both boundary days are covered in full.
                val startTime = getStartOfDayEpoch(
                    currentState().uiModel?.selectedDate?.startDate?.let { startDate ->
                        parsePersianDate(startDate)
                    }
                )?.toString()
                val endTime = getEndOfDayEpoch(
                    currentState().uiModel?.selectedDate?.endDate?.let { endDate ->
                        parsePersianDate(endDate)
                    }
                )?.toString()
                val side = currentState().uiModel?.selectedSide
                // Falls back to 1 when paging has no nextKey.
                val page = currentState().uiModel?.paging?.nextKey ?: 1

                // The full-screen loader is shown only for refreshes. On error, the paging loader
                // is cleared and the error flag is set. On success, the returned Pagination is
                // merged into the existing paging state by plusPage.
                collectFlow(
                    flow = marginOrdersListUseCase(
                        side = side,
                        symbol = symbol,
                        startTime = startTime,
                        endTime = endTime,
                        status = statusFilter,
                        pageSize = page
                    ),
                    action = action,
                    showLoading = isRefreshing,
                    onError = {
                        updateModel { model -> model?.copy(paging = model.paging.copy(isLoading = false, isError = true)) }
                    },
                ) { result -> updateModel { model -> model?.copy(paging = model.paging.plusPage((result.data as Pagination<MarginOrder>))) } }
            }

            // A cancelled order triggers a full reload from a fresh PagingState through OnRefresh,
            // not an in-place edit of the list.
            MarginOrdersHistoryTabUiAction.OnOrderCancelled -> {
                sendAction(MarginOrdersHistoryTabUiAction.OnRefresh)
            }
            is MarginOrdersHistoryTabUiAction.OnSelectedMarket -> {
                // The market is stored together with a loading, fresh PagingState, so the
                // following GetOrders starts from the first page.
                setState(
                    StickyState.Success(
                        currentState().uiModel
                            ?.copy(
                                selectedMarket = action.market,
                                paging = PagingState(
                                    isLoading = true,
                                ),
                            )
                    )
                )
                // Must come after setState: GetOrders reads the market and paging from the state
                // written just above.
                sendAction(MarginOrdersHistoryTabUiAction.GetOrders)
            }
            is MarginOrdersHistoryTabUiAction.OnOrderHistoryClicked -> {
                // This only records which order to show in detail; no fetch happens.
                setState(
                    StickyState.Success(
                        currentState().uiModel
                            ?.copy(selectedOrderToShowDetails = action.order)
                    )
                )
            }

            // Clears both side and status, but keeps the date range and the market.
            MarginOrdersHistoryTabUiAction.OnDeclineSideFilter -> {
                setState(
                    StickyState.Success(
                        currentState().uiModel
                            ?.copy(
                                selectedSide = MarginOrderSide.ALL,
                                selectedStatus = MarginOrderStatus.ALL,
                                paging = PagingState(
                                    isLoading = true,
                                ),
                            )
                    )
                )

                sendAction(MarginOrdersHistoryTabUiAction.GetOrders)
            }

            // The widest reset: side and status go to ALL, the date goes back to the last 90 days
            // and the market is cleared.
            MarginOrdersHistoryTabUiAction.OnDeclineAllFilters -> {
                setState(
                    StickyState.Success(
                        currentState().uiModel
                            ?.copy(
                                selectedSide = MarginOrderSide.ALL,
                                selectedStatus = MarginOrderStatus.ALL,
                                selectedDate = createLast90DaysRange(),
                                selectedMarket = null,
                                paging = PagingState(
                                    isLoading = true,
                                ),
                            )
                    )
                )

                sendAction(MarginOrdersHistoryTabUiAction.GetOrders)
            }

            is MarginOrdersHistoryTabUiAction.OnSelectedFilters -> {
                setState(
                    StickyState.Success(
                        currentState().uiModel
                            ?.copy(
                                selectedSide = action.side,
                                selectedStatus = action.status,
                                paging = PagingState(
                                    isLoading = true,
                                ),
                            )
                    )
                )

                sendAction(MarginOrdersHistoryTabUiAction.GetOrders)
            }

            // Keeps every filter and only discards the loaded pages.
            MarginOrdersHistoryTabUiAction.OnRefresh -> {
                setState(
                    StickyState.Success(
                        currentState().uiModel
                            ?.copy(
                                paging = PagingState(
                                    isLoading = true,
                                ),
                            )
                    )
                )

                sendAction(MarginOrdersHistoryTabUiAction.GetOrders)
            }
            // Collapses only the sheet state; selectedMarginOrderToEditLimits keeps its last
            // value.
            MarginOrdersHistoryTabUiAction.DismissEditLimitsSheet -> {
                updateUiModel(
                    currentState().uiModel?.copy(
                        limitsSheetState = BottomSheetValue.Collapsed,
                    )
                )
            }
            is MarginOrdersHistoryTabUiAction.ShowEditLimitsSheet -> {
                // The order and the expanded state are set in one update, so the sheet never opens
                // without its order.
                updateUiModel(
                    currentState().uiModel?.copy(
                        selectedMarginOrderToEditLimits = action.marginOrder,
                        limitsSheetState = BottomSheetValue.Expanded,
                    )
                )
            }
            is MarginOrdersHistoryTabUiAction.OnDateSelected -> {
                // A cleared selection falls back to the same last-90-days default that
                // OnDeclineAllFilters uses.
                val dateUi = action.date ?: createLast90DaysRange()
                // Unlike the other filter handlers, paging is reset without isLoading set.
                setState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            selectedDate = dateUi,
                            paging = PagingState(),

                            )
                    )
                )
                // Runs after the new date is stored, so startTime and endTime in GetOrders use it.
                sendAction(MarginOrdersHistoryTabUiAction.GetOrders)
            }
        }
    }
}
