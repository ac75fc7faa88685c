package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory

import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.presentation.newDatePicker.parseDate
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.endOfDayEpoch
import com.cytario.core.ui.util.ext.startOfDayEpoch
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.cytario.services.pro.margin.domain.usecase.orders.GetMarginOrdersListUseCase
import com.dokar.sheets.BottomSheetValue

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Drives the margin order history tab: every filter change resets paging and funnels back into
 * GetOrders, which reads all query parameters from the current UI model.
 */
@HiltViewModel
class MarginOrdersHistoryViewModel @Inject constructor(
    private val marginOrdersListUseCase: GetMarginOrdersListUseCase,
) : BaseViewModel<MarginOrdersHistoryTabUiModel, UiState<MarginOrdersHistoryTabUiModel>, MarginOrdersHistoryTabUiAction>(
    initialState = StickyState.Loading(MarginOrdersHistoryTabUiModel())
) {

    /**
     * Starts in Loading and fetches the first page at once, so the tab never shows the default
     * model without a request behind it.
     */
    init {
        sendAction(MarginOrdersHistoryTabUiAction.GetOrders)
    }

    override fun handleAction(action: MarginOrdersHistoryTabUiAction) {
        when (action) {
            MarginOrdersHistoryTabUiAction.GetOrders -> {
                // Loading a following page: mark the current paging state as loading
                if (currentState().getUiModel()?.paging != null && currentState().getUiModel()?.paging?.isFirstPage() == false) {
                    // Only a page after the first is flagged here; first-page loads already get
                    // isRefreshing from the reset PagingState set by the caller.
                    setState(
                        StickyState.Success(
                            currentState().getUiModel()?.copy(
                                paging = currentState().getUiModel()?.paging?.copy(
                                    isRefreshing = true,
                                    isError = false,
                                    isEmpty = false,
                                ) ?: PagingState()
                            )
                        )
                    )
                }

                // True only for a first-page load, so launchFlow treats it as a refresh rather
                // than an append.
                val isRefreshing = currentState().getUiModel()?.paging?.isFirstPage()==true
                val symbol = currentState().getUiModel()?.selectedMarket?.pairDash
                val statusFilter = currentState().getUiModel()?.selectedStatus
                // Dates are widened to whole days: the start becomes the start of its day, the end
                // the end of its day, both sent as epoch strings; a missing date yields null and
                // no bound.
                val startTime = startOfDayEpoch(
                    currentState().getUiModel()?.selectedDate?.startDate?.let { startDate ->
                        parseDate(startDate)
                    }
                )?.toString()
                val endTime = endOfDayEpoch(
                    currentState().getUiModel()?.selectedDate?.endDate?.let { endDate ->
                        parseDate(endDate)
                    }
                )?.toString()
                val side = currentState().getUiModel()?.selectedSide
                // Without paging state or nextKey the request starts from page 1.
                val page = currentState().getUiModel()?.paging?.nextKey ?: 1

                launchFlow(
                    flow = marginOrdersListUseCase(
                        side = side,
                        symbol = symbol,
                        startTime = startTime,
                        endTime = endTime,
                        statusFilter = statusFilter,
                        page = page
                    )
                    , action = action
                    , isRefreshing = isRefreshing
                    , onSuccess = { pagingState ->
                        currentState().getUiModel()?.copy(paging = pagingState)
                    }
                    , onError = {
                        currentState().getUiModel()?.copy(
                            paging = currentState().getUiModel()?.paging?.copy(
                                isRefreshing = false,
                                isError = true,
                            )
                        )
                    }
                )
            }

            // A cancelled order changes its status, so the list is reloaded from page 1 instead of
            // patched in place.
            MarginOrdersHistoryTabUiAction.OnOrderCancelled -> {
                sendAction(MarginOrdersHistoryTabUiAction.OnRefresh)
            }
            is MarginOrdersHistoryTabUiAction.OnSelectedMarket -> {
                // Paging is replaced, not copied, so the next GetOrders sees a first page and
                // drops rows of the previous market.
                setState(
                    StickyState.Success(
                        currentState().getUiModel()
                            ?.copy(
                                selectedMarket = action.market,
                                paging = PagingState(
                                    isRefreshing = true,
                                ),
                            )
                    )
                )
                sendAction(MarginOrdersHistoryTabUiAction.GetOrders)
            }
            is MarginOrdersHistoryTabUiAction.OnOrderHistoryClicked -> {
                setState(
                    StickyState.Success(
                        currentState().getUiModel()
                            ?.copy(selectedOrderForDetail = action.order)
                    )
                )
            }

            // Clears both side and status together, since both are chosen in the same filter
            // sheet; date and market stay as they are.
            MarginOrdersHistoryTabUiAction.OnDeclineSideFilter -> {
                setState(
                    StickyState.Success(
                        currentState().getUiModel()
                            ?.copy(
                                selectedSide = MarginOrderSide.ALL,
                                selectedStatus = MarginOrderStatus.ALL,
                                paging = PagingState(
                                    isRefreshing = true,
                                ),
                            )
                    )
                )

                sendAction(MarginOrdersHistoryTabUiAction.GetOrders)
            }

            // Restores every filter to its default, including the 90-day date range and no market.
            MarginOrdersHistoryTabUiAction.OnDeclineAllFilters -> {
                setState(
                    StickyState.Success(
                        currentState().getUiModel()
                            ?.copy(
                                selectedSide = MarginOrderSide.ALL,
                                selectedStatus = MarginOrderStatus.ALL,
                                selectedDate = createLast90DaysRange(),
                                selectedMarket = null,
                                paging = PagingState(
                                    isRefreshing = true,
                                ),
                            )
                    )
                )

                sendAction(MarginOrdersHistoryTabUiAction.GetOrders)
            }

            is MarginOrdersHistoryTabUiAction.OnSelectedFilters -> {
                setState(
                    StickyState.Success(
                        currentState().getUiModel()
                            ?.copy(
                                selectedSide = action.side,
                                selectedStatus = action.status,
                                paging = PagingState(
                                    isRefreshing = true,
                                ),
                            )
                    )
                )

                sendAction(MarginOrdersHistoryTabUiAction.GetOrders)
            }

            // A fresh PagingState makes GetOrders start again from page 1.
            MarginOrdersHistoryTabUiAction.OnRefresh -> {
                setState(
                    StickyState.Success(
                        currentState().getUiModel()
                            ?.copy(
                                paging = PagingState(
                                    isRefreshing = true,
                                ),
                            )
                    )
                )

                sendAction(MarginOrdersHistoryTabUiAction.GetOrders)
            }
            // Only the sheet value changes; the order picked for editing stays in the model.
            MarginOrdersHistoryTabUiAction.DismissEditLimitsSheet -> {
                updateUiModel(
                    currentState().getUiModel()?.copy(
                        bottomSheetValue = BottomSheetValue.Collapsed,
                    )
                )
            }
            is MarginOrdersHistoryTabUiAction.ShowEditLimitsSheet -> {
                updateUiModel(
                    currentState().getUiModel()?.copy(
                        selectedOrderForEditLimits = action.marginOrder,
                        bottomSheetValue = BottomSheetValue.Expanded,
                    )
                )
            }
            is MarginOrdersHistoryTabUiAction.OnDateSelected -> {
                // A null result falls back to the default 90-day range rather than an unbounded
                // query.
                val dateUi = action.date ?: createLast90DaysRange()
                // Unlike the other filter handlers, paging is reset without isRefreshing set.
                setState(
                    StickyState.Success(
                        currentState().getUiModel()?.copy(
                            selectedDate = dateUi,
                            paging = PagingState(),

                            )
                    )
                )
                sendAction(MarginOrdersHistoryTabUiAction.GetOrders)
            }
        }
    }
}
