/*
 * Drives the active infinity-grid bots list. Actions go through dispatch into reduceState, which
 * calls the use cases through collectFlow and writes the results back into the single UiModel held
 * in the base class state. Start-up and each filter change run CheckUserLoggedIn, whose success
 * triggers a refreshing LoadActiveBots, and finishing a bot also reloads from the first page.
 * Pages accumulate in activeBotsListPagingState, and each successful load also emits the total
 * count on pageFlow. Navigation goes out as one-shot LooseState events, while the finish dialog
 * lives in the sticky model.
 */
package com.cytario.bot.presentation.list.infinity_grid.active

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.bot.presentation.list.model.appendPage
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.usecase.GetUserInfoUseCase
import com.cytario.services.bot.domain.usecase.inifinity_grid.DeactivateInfinityGridBotUseCase
import com.cytario.services.bot.domain.usecase.inifinity_grid.GetInfinityGridBotListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InfinityGridActiveBotsListViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getInfinityGridBotListUseCase: GetInfinityGridBotListUseCase,
    private val deactivateInfinityGridBotUseCase: DeactivateInfinityGridBotUseCase,
) : BaseViewModel<
        InfinityGridActiveBotsListUiModel,
        UiState<InfinityGridActiveBotsListUiModel>,
        InfinityGridActiveBotsListUiAction
        >(StickyState.Success(InfinityGridActiveBotsListUiModel())) {

    // Runs before the page flow below is created.
    init {
        dispatch(InfinityGridActiveBotsListUiAction.CheckUserLoggedIn)
    }

    // Carries the total number of active bots after each successful load. With no replay, a
    // collector only sees totals emitted after it subscribes.
    private val _pageFlow: MutableSharedFlow<Int> = MutableSharedFlow()
    val pageFlow: SharedFlow<Int> = _pageFlow.asSharedFlow()

    override fun reduceState(action: InfinityGridActiveBotsListUiAction) {
        when (action) {
            InfinityGridActiveBotsListUiAction.CheckUserLoggedIn -> {
                collectFlow(
                    flow = getUserInfoUseCase(),
                    action = action,
                    onError = {
                        updateUiModel(currentState().uiModel?.copy(isUserLoggedIn = false))
                    },
                    onSuccess = {
                        updateUiModel(currentState().uiModel?.copy(isUserLoggedIn = true))
                        dispatch(InfinityGridActiveBotsListUiAction.LoadActiveBots(isRefresh = true))
                    }
                )
            }

            is InfinityGridActiveBotsListUiAction.LoadActiveBots -> {
                // Without a model there is nothing to page from, so the action is dropped.
                val stateModel = currentState().uiModel ?: return

                // A refresh starts from a fresh PagingState and discards the loaded pages;
                // otherwise paging continues from the stored state.
                val paginationState =
                    if (action.isRefresh) PagingState() else stateModel.activeBotsListPagingState

                val page = paginationState.nextKey
                // The selected market's base coin symbol is sent as search and its quote coin
                // symbol as filter; with no market selected, both are null.
                val baseCoin = stateModel.selectedMarket?.baseCoin?.symbol
                val quoteCoin = stateModel.selectedMarket?.quoteCoin?.symbol

                // Every callback copies the paginationState captured above rather than the current
                // one, so on a refresh the emptied list replaces the old pages. showLoading is
                // true only when the requested page is 1.
                collectFlow(
                    flow = getInfinityGridBotListUseCase.getActiveBots(
                        page = page,
                        search = baseCoin,
                        filter = quoteCoin
                    ),
                    onLoading = {
                        updateUiModel(
                            currentState().uiModel?.copy(
                                activeBotsListPagingState = paginationState.copy(isLoading = true)
                            )
                        )
                    },
                    action = action,
                    showLoading = page == 1,
                    onComplete = {
                        updateUiModel(
                            currentState().uiModel?.copy(
                                activeBotsListPagingState = paginationState.copy(isLoading = false)
                            )
                        )
                    },
                    onError = {
                        updateUiModel(
                            currentState().uiModel?.copy(
                                activeBotsListPagingState = paginationState.copy(isLoading = false, isError = true)
                            )
                        )
                    },
                    onSuccess = { result ->
                        updateUiModel(
                            currentState().uiModel?.copy(
                                activeBotsCount = (result.data as Pagination<*>).totalData,
                                activeBotsListPagingState = paginationState.appendPage(page, result.data)
                            )
                        )
                        (result.data as? Pagination<*>)?.let { pagination ->
                            viewModelScope.launch {
                                // The total is also pushed to pageFlow for collectors outside the
                                // UI model, from a coroutine on viewModelScope.
                                _pageFlow.emit(pagination.totalData)
                            }
                        }
                    }
                )
            }

            is InfinityGridActiveBotsListUiAction.ShowBotDetails -> {
                // Navigation is emitted as a one-shot LooseState, so it is not kept in the sticky
                // model.
                emitState(
                    LooseState.Navigation(
                        route = NavRoutes.Bots.InfinityGridBotsDetailsNav(action.botId),
                    )
                )
            }

            InfinityGridActiveBotsListUiAction.CreateBotClicked -> {
                // Opens bot creation with no argument, popping the back stack to BotsHomeNav while
                // keeping that entry, since inclusive is false.
                emitState(
                    LooseState.Navigation(
                        route = NavRoutes.Bots.CreateInfinityGridBotNav(null),
                        popUpTo = NavRoutes.Bots.BotsHomeNav,
                        inclusive = false
                    )
                )
            }

            is InfinityGridActiveBotsListUiAction.ShowFinishBotDialog -> {
                // Setting finishBotDialogData opens the confirmation dialog. The current model is
                // wrapped in a new StickyState.Success instead of going through updateUiModel.
                emitState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            finishBotDialogData = FinishBotDialogData(
                                botName = action.botName,
                                botId = action.botId
                            )
                        )
                    )
                )
            }

            // Clearing the data closes the dialog.
            InfinityGridActiveBotsListUiAction.DismissFinishBotDialog -> {
                emitState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            finishBotDialogData = null
                        )
                    )
                )
            }

            is InfinityGridActiveBotsListUiAction.FinishBot -> {
                // The dialog is closed before the deactivate request starts, whatever its outcome.
                emitState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            finishBotDialogData = null
                        )
                    )
                )

                // No loading indicator is shown for the deactivate call. On success the list
                // reloads from the first page so the finished bot drops out. On failure the login
                // check runs again, which also reloads the list if the user is still logged in.
                collectFlow(
                    flow = deactivateInfinityGridBotUseCase(action.botId),
                    action = action,
                    showLoading = false,
                    onError = {
                        viewModelScope.launch {
                            dispatch(InfinityGridActiveBotsListUiAction.CheckUserLoggedIn)
                        }
                    },
                    onSuccess = {
                        dispatch(InfinityGridActiveBotsListUiAction.LoadActiveBots(isRefresh = true))
                    }
                )
            }

            is InfinityGridActiveBotsListUiAction.ChangeSelectedMarketFilter -> {
                // Paging is reset so the next load starts from an empty list for the new market; a
                // null market clears the filter.
                updateUiModel(
                    currentState().uiModel?.copy(
                        selectedMarket = action.market,
                        activeBotsListPagingState = PagingState()
                    )
                )
                // The login check starts the list load again with the new filter.
                dispatch(InfinityGridActiveBotsListUiAction.CheckUserLoggedIn)
            }
        }
    }
}
