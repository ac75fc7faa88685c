package com.cytario.bot.presentation.list.smart_rebalance.active

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.list.model.FinishBotDialogData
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
     * Runs the login check on creation. Only a successful check starts the first list load.
     */
    init {
        sendAction(SmartRebalanceActiveBotsListUiAction.CheckUserLoggedIn)
    }

    // Emits the total number of active bots reported by the last loaded page
    private val mutableEvents = MutableSharedFlow<Int>()
    /**
     * Collectors receive the total count only after a page load succeeds.
     */
    val events = mutableEvents.asSharedFlow()


    override fun reduceState(action: SmartRebalanceActiveBotsListUiAction) {
        when (action) {
            SmartRebalanceActiveBotsListUiAction.CheckUserLoggedIn -> {
                request(
                    usecase = getUserInfoUseCase.getUserInfo(),
                    stateModel = action,
                    onSuccess = {
                        setModel(
                            currentState().getModel<SmartRebalanceActiveBotsListUiModel>()
                                ?.copy(isUserLoggedIn = true)
                        )
                        sendAction(SmartRebalanceActiveBotsListUiAction.LoadActiveBots(isRefresh = true))
                    },
                    onError = {
                        setModel(
                            currentState().getModel<SmartRebalanceActiveBotsListUiModel>()
                                ?.copy(isUserLoggedIn = false)
                        )
                    },
                )
            }

            is SmartRebalanceActiveBotsListUiAction.LoadActiveBots -> {
                // A refresh starts from a fresh PagingState so earlier pages are dropped.
                // Otherwise loading continues from the stored nextKey.
                currentState().getModel<SmartRebalanceActiveBotsListUiModel>()?.let { mode ->
                    val pagingState =
                        if (action.isRefresh) PagingState() else mode.activeBotsListPagingState

                    // With a fresh PagingState the key is 1, and only that first page shows the
                    // full loading state. Later pages rely on the paging state's own loading flag.
                    val pageKey = pagingState.nextKey
                    request(
                        usecase = getSmartRebalanceBotListUseCase(
                            page = pageKey.toString(),
                            marketSymbol = mode.selectedMarket?.baseCoin?.symbol,
                            unpairedSymbol = mode.selectedMarket?.quoteCoin?.symbol,
                            isActive = true,
                        ),
                        stateModel = action,
                        showLoading = pageKey == 1,
                        onLoading = { reduceStateLoadMoreBots(pagingState) },
                        onError = { reduceStateLoadMoreBotFailed(pagingState) },
                        onSuccess = { data ->
                            ReduceStateAddNewPageOfBots(pagingState = pagingState).invoke(
                                data,
                                pageKey
                            ) {
                                // Emitting suspends, so it is launched on the view model scope.
                                viewModelScope.launch {
                                    mutableEvents.emit(data.third.totalData)
                                }
                            }
                        }
                    )
                }
            }

            is SmartRebalanceActiveBotsListUiAction.ShowBotDetails -> {
                // Opening details is a one-off navigation, not part of the sticky model.
                val nav =
                    NavRoutes.Bots.SmartRebalanceBotsDetailsNav(botId = action.botId)
                setState(LooseState.Navigation(nav))
            }

            SmartRebalanceActiveBotsListUiAction.CreateBotClicked -> {
                val nav = NavRoutes.Bots.CreateSmartRebalanceBotNav()
                // Clears the back stack up to bots home before opening the create screen.
                setState(
                    LooseState.Navigation(
                        route = nav,
                        popUpTo = NavRoutes.Bots.BotsHomeNav
                    )
                )
            }

            is SmartRebalanceActiveBotsListUiAction.ShowFinishBotDialog -> {
                val newMode = currentState().getModel<SmartRebalanceActiveBotsListUiModel>()?.copy(
                    finishBotDialogData = FinishBotDialogData(
                        name = action.botName,
                        botId = action.botId
                    )
                )
                // Stores the bot name and id for the dialog. FinishBot receives the id again, so
                // it does not read this data back.
                setState(StickyState.Success(newMode))
            }

            SmartRebalanceActiveBotsListUiAction.DismissFinishBotDialog -> {
                val newMode = currentState().getModel<SmartRebalanceActiveBotsListUiModel>()?.copy(
                    finishBotDialogData = null,
                )
                setState(StickyState.Success(newMode))
            }

            is SmartRebalanceActiveBotsListUiAction.FinishBot -> {
                // The dialog is closed before the request so it cannot be confirmed twice while
                // deactivation runs.
                val newMode = currentState().getModel<SmartRebalanceActiveBotsListUiModel>()?.copy(
                    finishBotDialogData = null,
                )
                setState(StickyState.Success(newMode))

                // No loading indicator is shown. Success rechecks login, which then reloads from
                // page 1. Failure reloads directly to restore the list.
                request(
                    usecase = deactivateSmartRebalanceBotUseCase(action.botId),
                    stateModel = action,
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

                // Clearing paging here keeps pages from the old filter out of the new result.
                val updatedMode = currentState().getModel<SmartRebalanceActiveBotsListUiModel>()?.copy(
                    selectedMarket = action.market,
                    activeBotsListPagingState = PagingState()
                )
                setModel(updatedMode)

                // Going through the login check makes the reload happen only for a logged-in user.
                sendAction(SmartRebalanceActiveBotsListUiAction.CheckUserLoggedIn)
            }
        }
    }
}
