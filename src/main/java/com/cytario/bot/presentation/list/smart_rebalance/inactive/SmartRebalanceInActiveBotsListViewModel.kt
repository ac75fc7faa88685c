package com.cytario.bot.presentation.list.smart_rebalance.inactive

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.bot.presentation.list.smart_rebalance.inactive.SmartRebalanceInActiveBotsListUiAction as Action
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
import kotlinx.coroutines.launch

@HiltViewModel
class SmartRebalanceInActiveBotsListViewModel @Inject constructor(
    private val getSmartRebalanceBotListUseCase: GetSmartRebalanceBotListUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val deactivateSmartRebalanceBotUseCase: DeactivateSmartRebalanceBotUseCase,
) : BaseViewModel<SmartRebalanceInActiveBotsListUiModel, UiState<SmartRebalanceInActiveBotsListUiModel>, SmartRebalanceInActiveBotsListUiAction>(
    initialState = StickyState.Success(SmartRebalanceInActiveBotsListUiModel())
) {

    /**
     * The login check drives loading: only a successful user-info result triggers the first page
     * load.
     */
    init {
        dispatch(Action.CheckUserLoggedIn)
    }

    override fun reduceState(action: SmartRebalanceInActiveBotsListUiAction) {
        when (action) {
            // On error the current model is re-emitted unchanged, so isUserLoggedIn stays as it
            // was and no list is loaded.
            Action.CheckUserLoggedIn -> getUserInfoUseCase().collectFlow(
                action = action,
                onError = { err, action ->
                    updateModel(currentState.getModel())
                }
            ) {
                // Building a fresh model drops the previous paging state and dialog, keeping only
                // the market filter, so the reload below starts clean.
                updateModel(
                    SmartRebalanceInActiveBotsListUiModel(
                        isUserLoggedIn = true,
                        selectedMarket = currentState.getModel()?.selectedMarket
                    )
                )
                dispatch(Action.LoadInActiveBots(true))
            }


            is Action.LoadInActiveBots -> {
                // With no model in the current state, nothing is requested.
                val uiModel = currentState.getModel()
                if (uiModel != null) {

                    val prevPagingState =
                        if (action.isRefresh) PagingState()
                        else uiModel.inactiveBotsListPagingState

                    // The page key is sent as a string, taken from the paging state chosen above.
                    getSmartRebalanceBotListUseCase(
                        page = prevPagingState.nextKey.toString(),
                        baseAsset = uiModel.selectedMarket?.baseCoin?.code,
                        quoteAsset = uiModel.selectedMarket?.quoteCoin?.code,
                        isActive = false
                    ).collectFlow(action = action, isAmbiguousSource = prevPagingState.nextKey == 1,
                        onLoading = {
                            updateModel(
                                currentState.getModel()?.copy(
                                    inactiveBotsListPagingState = prevPagingState.onLoading()
                                )
                            )
                        },
                        onLoadError = { err, action ->
                            updateModel(
                                currentState.getModel()?.copy(
                                    inactiveBotsListPagingState = prevPagingState.onLoadError(err)
                                )
                            )
                        },
                        onPartialSuccess = {
                            updateModel(
                                currentState.getModel()?.copy(
                                    activeBotsCount = it.length
                                )
                            )
                        }
                    ) {
                        // An empty page marks the end of paging; a non-empty one lets the next
                        // request continue.
                        val nextPagingState =
                            prevPagingState.onLoadSuccess(it.groupBots.isNotEmpty())

                        // This copies the model captured before the request, so changes made to
                        // other fields while it ran are replaced here.
                        updateModel(
                            uiModel.copy(
                                inactiveBotsListPagingState = nextPagingState.appendData(it.groupBots)
                            )
                        )
                    }
                }
            }


            is Action.ShowBotDetails -> setState(
                LooseState.Navigation(NavRoutes.Bots.SmartRebalanceBotsDetailsNav(action.botId))
            )


            is Action.ShowFinishBotDialog -> {
                // When there is no model, the copy yields null and that null is wrapped in the
                // success state.
                setState(
                    StickyState.Success(
                        currentState.getModel()?.copy(
                            finishBotDialogData = FinishBotDialogData(
                                botName = action.botName,
                                botId = action.botId
                            )
                        )
                    )
                )
            }


            Action.DismissFinishBotDialog -> {
                setState(
                    StickyState.Success(
                        currentState.getModel()?.copy(
                            finishBotDialogData = null
                        )
                    )
                )
            }


            is Action.FinishBot -> {
                // The dialog is closed before the request starts, so it is gone whether finishing
                // succeeds or fails.
                setState(
                    StickyState.Success(
                        currentState.getModel()?.copy(finishBotDialogData = null)
                    )
                )
                deactivateSmartRebalanceBotUseCase(action.botId).collectFlow(
                    action = action,
                    isAmbiguousSource = false,
                    onError = { err, action ->
                        updateModel(currentState.getModel())
                    }
                ) {
                    // Reload the whole list once the bot has been finished
                    viewModelScope.launch {
                        // Going through the login check rebuilds the model and reloads from the
                        // first page.
                        dispatch(Action.CheckUserLoggedIn)
                    }
                }
            }


            is Action.ChangeSelectedMarketFilter -> {
                // Paging is reset so the filtered list is not appended to rows from the previous
                // filter.
                val model = currentState.getModel()?.copy(
                    inactiveBotsListPagingState = PagingState(),
                    selectedMarket = action.market
                )
                updateModel(model)
                // The reload goes through the login check, which keeps the new selectedMarket and
                // requests page one.
                dispatch(Action.CheckUserLoggedIn)
            }

            Action.CreateBotClicked -> {
                setState(
                    LooseState.Navigation(
                        NavRoutes.Bots.CreateSmartRebalanceBotNav(null),
                        clearGraph = NavRoutes.Bots.BotsHomeNav,
                        clearStack = false
                    )
                )
            }
        }
    }
}
