/*
 * Holds the OTC tab's state and turns UI actions into state updates and order-list requests. Every
 * coin, date, filter, clear or refresh action first replaces the paging state with a fresh one and
 * then sends GetHistories. GetHistories reads the filters from the current state, requests the
 * page at nextKey, and routes both success and error results through OTCTabResultHandler.
 * Navigation actions emit loose navigation states instead. The first load starts from init, with
 * no filters and the last 90 days.
 */
package com.garlania.bit24.presentation.otcTab

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.presentation.newDatePicker.parseDate
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.usecase.GetOrderListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class OTCTabViewModel @Inject constructor(
    private val getOrderListUseCase: GetOrderListUseCase,
) : BaseViewModel<OTCTabUiModel, UiState<OTCTabUiModel>, OTCTabUiAction>(
    initialState = StickyState.Success(
        OTCTabUiModel(
            selectedCoinSymbol = null,
            selectedDate = createLast90DaysRange(),
            selectedOrderType = null,
            selectedOrderStatus = null,
            pagingState = PagingState()
        )
    )
) {

    init {
        // Requests the first page as soon as the view model is created.
        sendAction(OTCTabUiAction.GetHistories)
    }

    override fun onCleared() {
        // Clears the item list in place, the same list that any state copies made from this paging
        // state share.
        currentState().uiModel?.pagingState?.items?.clear()
    }

    override fun handleAction(action: OTCTabUiAction) {
        when (action) {
            is OTCTabUiAction.OnCoinSelected -> {
                // A fresh paging state drops the loaded items and resets the page key, so the
                // following GetHistories starts a new list instead of appending.
                val updatedUiModel = currentState().uiModel?.copy(
                    selectedCoinSymbol = action.symbol,
                    pagingState = PagingState()
                )

                updateState(StickyState.Success(updatedUiModel))
                sendAction(OTCTabUiAction.GetHistories)
            }

            is OTCTabUiAction.OnDateSelected -> {
                // A null date falls back to the last 90 days, the same range as the initial state.
                val updatedUiModel = currentState().uiModel?.copy(
                    selectedDate = action.date ?: createLast90DaysRange(),
                    pagingState = PagingState()
                )
                updateState(StickyState.Success(updatedUiModel))
                sendAction(OTCTabUiAction.GetHistories)
            }

            is OTCTabUiAction.OnFilterSelected -> {
                val updatedUiModel = currentState().uiModel?.copy(
                    selectedOrderType = action.orderType,
                    selectedOrderStatus = action.orderStatus,
                    pagingState = PagingState()
                )
                updateState(StickyState.Success(updatedUiModel))
                sendAction(OTCTabUiAction.GetHistories)
            }

            is OTCTabUiAction.OnOrderDetailsClicked -> {
                // Navigates only when the order has an id; otherwise the click does nothing.
                action.order.orderId?.let {
                    updateState(
                        LooseState.Navigation(
                            NavRoutes.NewOrders.OTCHistoryDetailRoute(
                                it
                            )
                        )
                    )
                }
            }

            OTCTabUiAction.GetHistories -> {
                // For later pages, the list stays visible and the paging state is flagged as
                // loading here. For the first page, loading is shown by collectFlow through
                // showLoading instead.
                val isPagingState = currentState().uiModel?.pagingState?.isFirstPage == false

                if (isPagingState) {
                    updateState(
                        StickyState.Success(
                            currentState().uiModel?.let {
                                it.copy(pagingState = currentState().uiModel?.pagingState?.copy(isLoading = true, isEmpty = false, isError = false) ?: PagingState())
                            }
                        )
                    )
                }

                val orderType = currentState().uiModel?.selectedOrderType

                // Dates are parsed and widened to the start and end of their days, so a range from
                // one day to that same day covers the whole day.
                val startDate: Long? = currentState().uiModel?.selectedDate?.startDate?.let {
                    getStartOfDayEpoch(
                        parseDate(it)
                    )
                }

                val endDate: Long? = currentState().uiModel?.selectedDate?.endDate?.let {
                    getEndOfDayEpoch(
                        parseDate(it)
                    )
                }
                val symbol = currentState().uiModel?.selectedCoinSymbol
                val orderStatus = currentState().uiModel?.selectedOrderStatus
                // The page sent is nextKey as a string, or "1" when there is no UI model.
                val page = currentState().uiModel?.pagingState?.nextKey?.toString() ?: "1"

                val needLoading = currentState().uiModel?.pagingState?.isFirstPage == true

                // A new handler per request; it reads currentState() when the result arrives, not
                // when the request is made.
                val resultHandler = OTCTabResultHandler(this@OTCTabViewModel)
                collectFlow(
                    getOrderListUseCase(
                        type = orderType,
                        startDate = startDate.toString(),
                        endDate = endDate.toString(),
                        keyword = symbol,
                        status = orderStatus,
                        page = page
                    ),
                    action = action,
                    showLoading = needLoading,
                    onSuccess = { resultHandler(it)?.let(::updateState) },
                    onError = { resultHandler(it)?.let(::updateState) }
                )
            }

            // Mended: this kept the current PagingState and its items and loaded the page after
            // them, so the unfiltered orders were appended to the filtered ones; like every other
            // filter change it now starts again from the first page.
            OTCTabUiAction.OnDeclineFilters -> {
                val updatedUiModel = currentState().uiModel?.copy(
                    selectedCoinSymbol = null,
                    selectedOrderType = null,
                    selectedOrderStatus = null,
                    selectedDate = createLast90DaysRange(),
                    pagingState = PagingState()
                )
                updateState(StickyState.Success(updatedUiModel))
                sendAction(OTCTabUiAction.GetHistories)
            }

            OTCTabUiAction.ChooseBaseCoin -> {
                // Opens the coin picker with the currently selected coin passed in and markets
                // enabled.
                updateState(
                    LooseState.Navigation(
                        NavRoutes.Trade.SelectCoinBottomSheetRoute(
                            selectedCoin = currentState().uiModel?.selectedCoinSymbol,
                            hasMarket = true
                        )
                    )
                )
            }

            OTCTabUiAction.OnRefresh -> {
                // Drops the loaded items and marks the fresh paging state as loading before
                // requesting again.
                val updatedUiModel = currentState().uiModel?.copy(pagingState = PagingState(isLoading = true))
                updateState(
                    StickyState.Success(updatedUiModel)
                )
                sendAction(OTCTabUiAction.GetHistories)
            }
        }
    }
}
