/*
 * Loads a paged, filtered history of bot orders and turns user actions into new UI states. Each
 * filter change, reset or refresh first stores a copy of the UI model with the new filters and a
 * new loading PagingState. It then dispatches GetOrders, which reads those filters back from the
 * current state to build the use case query. Later pages also go through GetOrders but only change
 * the existing paging flags, so the paging data already loaded is kept. Both results and errors
 * become states through PagingResultReducer.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import androidx.lifecycle.viewModelScope
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType
import com.cytario.services.bot.domain.usecase.botHistory.GetBotHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Starts in a sticky Loading state that wraps a default BotOrdersHistoryTabUiModel, which
 * GetOrders reads its filters from on the first call.
 */
@HiltViewModel
class BotOrdersHistoryTabViewModel @Inject constructor(
    private val getBotHistoryUseCase: GetBotHistoryUseCase
) : BaseViewModel<BotOrdersHistoryTabUiModel, UiState<BotOrdersHistoryTabUiModel>, BotOrdersHistoryTabUiAction>(
    initialState = StickyState.Loading(BotOrdersHistoryTabUiModel())
) {
    /**
     * The first page is requested as soon as the view model is created, using the default model's
     * filters.
     */
    init {
        sendAction(BotOrdersHistoryTabUiAction.GetOrders)
    }
    override fun reduceState(action: BotOrdersHistoryTabUiAction) {
        when (action) {
            is BotOrdersHistoryTabUiAction.GetOrders -> {
                // Only a known non-first page takes this branch, keeping the current model and
                // paging data while marking loading and clearing the empty and error flags; when
                // isFirstPage is true or the paging state is null, nothing is written here.
                if (currentState().uiModel?.pagingState?.isFirstPage == false) {
                    setState(StickyState.Success(
                        currentState().uiModel?.copy(
                            pagingState = currentState().uiModel?.pagingState
                                ?.copy(
                                    isLoading = true,
                                    isEmpty = false,
                                    isError = false,
                                )
                                ?:PagingState()
                        )
                    ))
                }
                // Both bounds come from the selected Persian date range, widened to the start of
                // the first day and the end of the last day so both whole days are included.
                val from = getStartOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.startDate))
                val to = getEndOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.endDate))
                // A null paging state counts as not the first page, so collectFlow shows its
                // loading only when isFirstPage is explicitly true.
                val isFirstPage = currentState().uiModel?.pagingState?.isFirstPage == true
                // The query mirrors the current filters, and the next paging key is passed as
                // pageSize, defaulting to 1 when absent; errors and successes are each passed to a
                // PagingResultReducer bound to this view model, whose output becomes the new
                // state.
                collectFlow(
                    flow = getBotHistoryUseCase(
                        list = "2",
                        botOrderType = currentState().uiModel?.selectedType,
                        ordersBotType = currentState().uiModel?.selectedStrategy,
                        botOrderStatusType = currentState().uiModel?.selectedStatusType,
                        symbol = currentState().uiModel?.selectedMarket?.getPairDash(),
                        startTime = from,
                        endTime = to,
                        pageSize = currentState().uiModel?.pagingState?.nextKey ?: 1,
                    ),
                    action = action,
                    showLoading = isFirstPage,
                    onError = { setState(PagingResultReducer(this@BotOrdersHistoryTabViewModel, 0)(it)) },
                ) { setState(PagingResultReducer(this@BotOrdersHistoryTabViewModel, 1)(it)) }
            }

            is BotOrdersHistoryTabUiAction.OnDateSelected -> {
                viewModelScope.launch {
                    // A null action.date falls back to the last 90 days, and a new PagingState
                    // with isLoading set replaces the old one, so paging starts over from its
                    // defaults.
                    val newState = currentState().uiModel?.copy(
                        pagingState = PagingState(isLoading = true),
                        selectedDate = action.date?:createLast90DaysRange(),
                    )
                    // If uiModel is null, newState is null too and a Success state holding null is
                    // stored.
                    setState(
                        StickyState.Success(newState)
                    )
                    // The state is set before GetOrders is sent because GetOrders builds its query
                    // from currentState(); sending first would fetch with the old filters.
                    sendAction(BotOrdersHistoryTabUiAction.GetOrders)
                }
            }

            is BotOrdersHistoryTabUiAction.OnReset -> {
                viewModelScope.launch {
                    // Reset restores every filter: no market, All for type, strategy and status,
                    // and the last 90 days.
                    val newState = currentState().uiModel?.copy(
                        pagingState = PagingState(isLoading = true),
                        selectedMarket = null,
                        selectedType = BotOrderType.All,
                        selectedDate = createLast90DaysRange(),
                        selectedStrategy = OrdersBotType.All,
                        selectedStatusType = BotOrderStatusType.All,
                    )
                    setState(
                        StickyState.Success(newState)
                    )
                    sendAction(BotOrdersHistoryTabUiAction.GetOrders)
                }
            }
            is BotOrdersHistoryTabUiAction.OnSelectedFilters -> {
                viewModelScope.launch {
                    // Only type, strategy and status change here; market and date keep their
                    // current values.
                    val newState = currentState().uiModel?.copy(
                        pagingState = PagingState(isLoading = true),
                        selectedType = action.type,
                        selectedStrategy = action.strategy,
                        selectedStatusType = action.statusType,
                    )
                    setState(
                        StickyState.Success(newState)
                    )
                    sendAction(BotOrdersHistoryTabUiAction.GetOrders)
                }
            }

            is BotOrdersHistoryTabUiAction.OnSelectedMarket -> {
                viewModelScope.launch {
                    // Changing the market keeps the other filters and restarts paging.
                    val newState = currentState().uiModel?.copy(
                        pagingState = PagingState(isLoading = true),
                        selectedMarket = action.market,
                    )
                    setState(
                        StickyState.Success(newState)
                    )
                    sendAction(BotOrdersHistoryTabUiAction.GetOrders)
                }
            }

            is BotOrdersHistoryTabUiAction.OnShowOrderDetails -> {
                // Showing details only stores the chosen order; no fetch is made and paging is
                // left as it is.
                val newState = currentState().uiModel?.copy(
                    selectedBotForDetails = action.order,
                )
                setState(StickyState.Success(newState))
            }

            is BotOrdersHistoryTabUiAction.OnRefresh -> {
                viewModelScope.launch {
                    // Refresh keeps all filters and only swaps in a new loading PagingState before
                    // fetching again.
                    val newState = currentState().uiModel?.copy(
                        pagingState = PagingState(isLoading = true),
                    )
                    setState(
                        StickyState.Success(newState)
                    )
                    sendAction(BotOrdersHistoryTabUiAction.GetOrders)
                }
            }
        }
    }
}
