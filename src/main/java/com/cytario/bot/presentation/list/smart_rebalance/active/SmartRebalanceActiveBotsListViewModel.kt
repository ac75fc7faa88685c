/*
 * Drives the active smart-rebalance bot list: reduceState turns each UiAction into model updates,
 * use-case flows or navigation states. Loading sits behind a login check, because a successful
 * CheckUserLoggedIn marks the user logged in and then asks for a refreshed first page. Filter
 * changes and successful finishes restart through that check. Each loaded page is appended to the
 * model's PagingState, and its total is stored as activeBotsCount and also emitted on events.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active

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
import com.cytario.services.bot.domain.usecase.smart_rebalance.DeactivateSmartRebalanceBotUseCase
import com.cytario.services.bot.domain.usecase.smart_rebalance.GetSmartRebalanceBotListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SmartRebalanceActiveBotsListViewModel @Inject constructor(
    private val getSmartRebalanceBotListUseCase: GetSmartRebalanceBotListUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val deactivateSmartRebalanceBotUseCase: DeactivateSmartRebalanceBotUseCase,
) : BaseViewModel<SmartRebalanceActiveBotsListUiModel, UiState<SmartRebalanceActiveBotsListUiModel>, SmartRebalanceActiveBotsListUiAction>(
    StickyState.Success(SmartRebalanceActiveBotsListUiModel())
) {

    /**
     * Starts the login check as soon as the view model is built, and its success path loads the
     * first page.
     */
    init {
        sendAction(SmartRebalanceActiveBotsListUiAction.CheckUserLoggedIn)
    }

    // Emits the total number of active bots reported by the last loaded page
    private val mutableEvents = MutableSharedFlow<Int>()
    /**
     * The underlying MutableSharedFlow has no replay, so a count emitted while nothing is
     * collecting is lost.
     */
    val events = mutableEvents.asSharedFlow()


    override fun reduceState(action: SmartRebalanceActiveBotsListUiAction) {
        when (action) {
            // A failed user-info request only sets isUserLoggedIn to false and loads nothing.
            SmartRebalanceActiveBotsListUiAction.CheckUserLoggedIn -> {
                collectFlow(
                    getUserInfoUseCase(),
                    action = action,
                    onSuccess = {
                        setModel(
                            currentState().uiModel
                                ?.copy(isUserLoggedIn = true)
                        )
                        sendAction(SmartRebalanceActiveBotsListUiAction.LoadActiveBots(isRefresh = true))
                    },
                    onError = {
                        setModel(
                            currentState().uiModel
                                ?.copy(isUserLoggedIn = false)
                        )
                    },
                )
            }

            is SmartRebalanceActiveBotsListUiAction.LoadActiveBots -> {
                currentState().uiModel?.let { mode ->
                    val pagingState =
                        if (action.isRefresh) PagingState() else mode.activeBotsListPagingState

                    // The key is captured before the request so that appendPage later stores the
                    // results under the page that was asked for. It is sent to the use case as a
                    // string.
                    val pageKey = pagingState.nextKey
                    // The selected market's base coin symbol is sent as marketSymbol and its quote
                    // coin symbol as unpairedSymbol. showLoading is true only for page 1. The
                    // loading and error callbacks copy the captured pagingState rather than the
                    // current one, so a refresh drops earlier pages as soon as it starts loading.
                    collectFlow(
                        getSmartRebalanceBotListUseCase(
                            page = pageKey.toString(),
                            marketSymbol = mode.selectedMarket?.baseCoin?.symbol,
                            unpairedSymbol = mode.selectedMarket?.quoteCoin?.symbol,
                            isActive = true,
                        ),
                        action = action,
                        showLoading = pageKey == 1,
                        onLoading = { setModel(currentState().uiModel?.copy(activeBotsListPagingState = pagingState.copy(isLoading = true))) },
                        onError = { setModel(currentState().uiModel?.copy(activeBotsListPagingState = pagingState.copy(isLoading = false, isError = true))) },
                        onSuccess = { data ->
                            val page = data.data as Pagination<*>
                            setModel(currentState().uiModel?.copy(activeBotsCount = page.totalData, activeBotsListPagingState = pagingState.appendPage(pageKey, page)))
                            run {
                                // The emission runs in its own coroutine because emit on an
                                // unbuffered SharedFlow suspends until every collector has taken
                                // the value.
                                viewModelScope.launch {
                                    mutableEvents.emit(page.totalData)
                                }
                            }
                        }
                    )
                }
            }

            is SmartRebalanceActiveBotsListUiAction.ShowBotDetails -> {
                // Details are opened by setting a navigation state that carries the bot id, and
                // the list model is left unchanged.
                val nav =
                    NavRoutes.Bots.SmartRebalanceBotsDetailsNav(botId = action.botId)
                setState(LooseState.Navigation(nav))
            }

            SmartRebalanceActiveBotsListUiAction.CreateBotClicked -> {
                val nav = NavRoutes.Bots.CreateSmartRebalanceBotNav()
                setState(
                    LooseState.Navigation(
                        route = nav,
                        popUpTo = NavRoutes.Bots.BotsHomeNav
                    )
                )
            }

            is SmartRebalanceActiveBotsListUiAction.ShowFinishBotDialog -> {
                // Opening the confirmation only sets finishBotDialogData; the bot is not touched
                // until a FinishBot action arrives.
                val newMode = currentState().uiModel?.copy(
                    finishBotDialogData = FinishBotDialogData(
                        botName = action.botName,
                        botId = action.botId
                    )
                )
                setState(StickyState.Success(newMode))
            }

            SmartRebalanceActiveBotsListUiAction.DismissFinishBotDialog -> {
                val newMode = currentState().uiModel?.copy(
                    finishBotDialogData = null,
                )
                setState(StickyState.Success(newMode))
            }

            is SmartRebalanceActiveBotsListUiAction.FinishBot -> {
                // The dialog is cleared first, before the deactivate request starts, and that
                // request runs without the loading indicator.
                val newMode = currentState().uiModel?.copy(
                    finishBotDialogData = null,
                )
                setState(StickyState.Success(newMode))

                // On success the list reloads through CheckUserLoggedIn, which re-checks the user
                // before loading page 1. On error, page 1 is reloaded directly, so the list is
                // refetched in both cases.
                collectFlow(
                    deactivateSmartRebalanceBotUseCase(action.botId),
                    action = action,
                    showLoading = false,
                    onSuccess = {
                        viewModelScope.launch {
                            sendAction(SmartRebalanceActiveBotsListUiAction.CheckUserLoggedIn)
                        }
                    },
                    onError = {
                        sendAction(SmartRebalanceActiveBotsListUiAction.LoadActiveBots(isRefresh = true))
                    }
                )
            }

            is SmartRebalanceActiveBotsListUiAction.ChangeSelectedMarketFilter -> {

                // The paging state is reset along with the new market so that pages loaded under
                // the old filter are not kept. A null market removes the filter.
                val updatedMode = currentState().uiModel?.copy(
                    selectedMarket = action.market,
                    activeBotsListPagingState = PagingState()
                )
                setModel(updatedMode)

                // The login check sends LoadActiveBots with isRefresh true when it succeeds, so
                // the first page under the new filter is loaded.
                sendAction(SmartRebalanceActiveBotsListUiAction.CheckUserLoggedIn)
            }
        }
    }
}
