/*
 * Drives the bot open-orders tab. Each user action is reduced into a new sticky state, and any
 * action that needs data ends by fetching in-progress bot orders through the history use case.
 * Filter, market, refresh and reset actions first write their selections and a fresh loading
 * paging state, then dispatch GetOrders. GetOrders reads those values back from the current state
 * to build the request. Both results and errors are turned into state by
 * BotOpenOrdersResultHandler, with 1 and 0 as its second argument respectively.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.model.PagingState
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

@HiltViewModel
class BotOpenOrdersTabViewModel @Inject constructor(
    private val botHistoryUseCase: GetBotHistoryUseCase,
) : BaseViewModel<BotOpenOrdersTabUiModel, UiState<BotOpenOrdersTabUiModel>, BotOpenOrdersTabUiAction>(StickyState.Loading(BotOpenOrdersTabUiModel())) {
    /**
     * The first request is made as soon as the view model is created, using the default selections
     * of an empty BotOpenOrdersTabUiModel.
     */
    init {
        dispatch(BotOpenOrdersTabUiAction.GetOrders)
    }

    override fun reduceState(action: BotOpenOrdersTabUiAction) {
        when (action) {
            BotOpenOrdersTabUiAction.GetOrders -> {
                // When loading a following page, mark the paging state as loading first.
                if (currentState().uiModel?.pagingState?.isFirstPage == false) {
                    setState(
                        StickyState.Success(
                            uiModel = currentState().uiModel?.copy(
                                pagingState = currentState().uiModel?.pagingState?.copy(isLoading = true, isEmpty = false, isError = false) ?: PagingState(),
                            ),
                        ),
                    )
                }
                // Every argument is read from the state at dispatch time, so callers must store
                // their selections before dispatching GetOrders. The paging state's nextKey is
                // passed as pageSize, falling back to 1. The full-screen loading flag is raised
                // only for the first page and stays off when the ui model or paging state is null.
                collectFlow(
                    flow = botHistoryUseCase.invoke(
                        list = "1",
                        botOrderType = currentState().uiModel?.selectedType,
                        ordersBotType = currentState().uiModel?.selectedStrategy,
                        botOrderStatusType = BotOrderStatusType.InProgress,
                        symbol = currentState().uiModel?.selectedMarket?.getPairDash(),
                        startTime = null,
                        endTime = null,
                        pageSize = currentState().uiModel?.pagingState?.nextKey ?: 1,
                    ),
                    action = action,
                    showLoading = currentState().uiModel?.pagingState?.isFirstPage ?: false,
                    onError = { setState(BotOpenOrdersResultHandler(this, 0)(it)) },
                ) { setState(BotOpenOrdersResultHandler(this, 1)(it)) }
            }

            // Clears the market and sets type and strategy back to All, so the reload fetches
            // in-progress orders without any filter.
            BotOpenOrdersTabUiAction.OnReset -> {
                viewModelScope.launch {
                    // The state is written before dispatching because GetOrders builds its request
                    // from currentState(); swapping the two steps would fetch with the old
                    // selections.
                    setState(
                        StickyState.Success(
                            uiModel = currentState().uiModel?.copy(
                                pagingState = PagingState(isLoading = true),
                                selectedMarket = null,
                                selectedType = BotOrderType.All,
                                selectedStrategy = OrdersBotType.All,
                            ),
                        ),
                    )
                    dispatch(BotOpenOrdersTabUiAction.GetOrders)
                }
            }

            is BotOpenOrdersTabUiAction.OnSelectedFilters -> {
                // Replaces type and strategy but keeps the selected market. The paging state is
                // replaced too, so loading does not continue from the old nextKey.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiModel = currentState().uiModel?.copy(
                                pagingState = PagingState(isLoading = true),
                                selectedType = action.type,
                                selectedStrategy = action.strategy,
                            ),
                        ),
                    )
                    dispatch(BotOpenOrdersTabUiAction.GetOrders)
                }
            }

            is BotOpenOrdersTabUiAction.OnSelectedMarket -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiModel = currentState().uiModel?.copy(
                                pagingState = PagingState(isLoading = true),
                                selectedMarket = action.market,
                            ),
                        ),
                    )
                    dispatch(BotOpenOrdersTabUiAction.GetOrders)
                }
            }

            // Keeps every selection and only replaces the paging state, so the same filters are
            // fetched again without the old nextKey.
            BotOpenOrdersTabUiAction.OnRefresh -> {
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            uiModel = currentState().uiModel?.copy(
                                pagingState = PagingState(isLoading = true),
                            ),
                        ),
                    )
                    dispatch(BotOpenOrdersTabUiAction.GetOrders)
                }
            }
        }
    }
}
