/*
 * Drives the inactive smart-rebalance bots screen as a reducer: each dispatched action reaches
 * reduceState. There it either sets a navigation state, replaces the model, or starts a use-case
 * flow through collectFlow, whose callbacks update the model later. Every reload, including those
 * from a market change or a finished bot, goes through the login check. On success that check
 * rebuilds the model and requests a refreshed list. Paging is snapshotted when a load is
 * dispatched, while results are copied into whatever model is current when they arrive.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.bot.presentation.list.model.appendPage
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.bot.presentation.list.smart_rebalance.inactive.SmartRebalanceInActiveBotsListUiAction as Action
import com.cytario.bot.presentation.list.smart_rebalance.inactive.SmartRebalanceInActiveBotsListUiAction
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
    StickyState.Success(SmartRebalanceInActiveBotsListUiModel())
) {

    /**
     * Runs on creation, so the first list load needs no action from the screen.
     */
    init {
        dispatch(Action.CheckUserLoggedIn)
    }

    override fun reduceState(action: SmartRebalanceInActiveBotsListUiAction) {
        when (action) {
            // The trailing block runs on success. onError sets the current model again unchanged,
            // so isUserLoggedIn keeps its value and no list is loaded.
            Action.CheckUserLoggedIn -> collectFlow(getUserInfoUseCase(),
                action = action,
                onError = {
                    updateModel(currentState.uiModel)
                }
            ) {
                // A fresh model drops the old count, paging and dialog data; only the selected
                // market carries over.
                updateModel(
                    SmartRebalanceInActiveBotsListUiModel(
                        isUserLoggedIn = true,
                        selectedMarket = currentState.uiModel?.selectedMarket
                    )
                )
                // Always a refresh, so the list restarts however many pages were loaded before.
                dispatch(Action.LoadInActiveBots(true))
            }


            is Action.LoadInActiveBots -> {
                val uiModel = currentState.uiModel
                // With no current model, nothing is requested.
                if (uiModel != null) {

                    // This snapshot is what onLoading, onError and the success block all build on,
                    // not the paging in the model at that later time.
                    val prevPagingState =
                        if (action.isRefresh) PagingState()
                        else uiModel.inactiveBotsListPagingState

                    // The base coin becomes marketSymbol and the quote coin becomes
                    // unpairedSymbol. The page key is sent as a string, and loading is shown only
                    // when page 1 is requested.
                    collectFlow(getSmartRebalanceBotListUseCase(
                        page = prevPagingState.nextKey.toString(),
                        marketSymbol = uiModel.selectedMarket?.baseCoin?.symbol,
                        unpairedSymbol = uiModel.selectedMarket?.quoteCoin?.symbol,
                        isActive = false
                    ), action = action, showLoading = prevPagingState.nextKey == 1,
                        onLoading = {
                            updateModel(
                                currentState.uiModel?.copy(
                                    inactiveBotsListPagingState = prevPagingState.copy(isLoading = true)
                                )
                            )
                        },
                        onError = {
                            updateModel(
                                currentState.uiModel?.copy(
                                    inactiveBotsListPagingState = prevPagingState.copy(isLoading = false, isError = true)
                                )
                            )
                        },
                    ) {
                        // The response data is cast to Pagination, which throws if it has another
                        // type. Its totalData fills activeBotsCount.
                        val nextPagingState = prevPagingState

                        // Copies the current model, so changes made to other fields while the
                        // request ran are kept.
                        updateModel(
                            currentState.uiModel?.copy(
                                activeBotsCount = (it.data as Pagination<*>).totalData,
                                inactiveBotsListPagingState = nextPagingState.appendPage(prevPagingState.nextKey, it.data)
                            )
                        )
                    }
                }
            }


            is Action.ShowBotDetails -> setState(
                LooseState.Navigation(NavRoutes.Bots.SmartRebalanceBotsDetailsNav(action.botId))
            )


            is Action.ShowFinishBotDialog -> {
                // If there is no current model, the copy is null and the state becomes a success
                // holding no model.
                setState(
                    StickyState.Success(
                        currentState.uiModel?.copy(
                            finishBotDialogData = FinishBotDialogData(
                                botName = action.botName,
                                botId = action.botId
                            )
                        )
                    )
                )
            }


            // Clears the dialog data like the first step of FinishBot, but without deactivating
            // the bot.
            Action.DismissFinishBotDialog -> {
                setState(
                    StickyState.Success(
                        currentState.uiModel?.copy(
                            finishBotDialogData = null
                        )
                    )
                )
            }


            is Action.FinishBot -> {
                // The dialog closes before the request starts, so it disappears even if
                // deactivation then fails.
                setState(
                    StickyState.Success(
                        currentState.uiModel?.copy(finishBotDialogData = null)
                    )
                )
                // No loading is requested for this call. On error the current model is set again
                // as is, so the list stays and no reload happens.
                collectFlow(deactivateSmartRebalanceBotUseCase(action.botId),
                    action = action,
                    showLoading = false,
                    onError = {
                        updateModel(currentState.uiModel)
                    }
                ) {
                    // Reload the whole list once the bot has been finished
                    viewModelScope.launch {
                        // Going through CheckUserLoggedIn rather than LoadInActiveBots rebuilds
                        // the model too, so count, paging and dialog data all start over.
                        dispatch(Action.CheckUserLoggedIn)
                    }
                }
            }


            is Action.ChangeSelectedMarketFilter -> {
                // Paging is cleared before the reload. If the login check later fails, the list
                // stays empty with the new market still selected.
                val model = currentState.uiModel?.copy(
                    inactiveBotsListPagingState = PagingState(),
                    selectedMarket = action.market
                )
                updateModel(model)
                // On success the login check keeps this market and refreshes the list with its
                // symbols.
                dispatch(Action.CheckUserLoggedIn)
            }

            Action.CreateBotClicked -> {
                // Opens bot creation with no preset, popping the back stack down to BotsHomeNav
                // while keeping that entry.
                setState(
                    LooseState.Navigation(
                        NavRoutes.Bots.CreateSmartRebalanceBotNav(null),
                        popUpTo = NavRoutes.Bots.BotsHomeNav,
                        inclusive = false
                    )
                )
            }
        }
    }
}
