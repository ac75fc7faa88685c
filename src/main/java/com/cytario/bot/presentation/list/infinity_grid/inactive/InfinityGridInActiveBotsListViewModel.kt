/*
 * Reduces screen actions into state for the inactive infinity grid bots list. Construction sends a
 * login check, and a logged-in result triggers a load from the first page. Each load fetches one
 * page filtered by the selected market's coins and merges it into the paging state. Navigation
 * actions set navigation states, while the finish dialog is opened and closed by replacing the
 * sticky success state. Finishing a bot, or changing the market filter, ends in a fresh first-page
 * load.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive

import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.bot.presentation.list.model.appendPage
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.bot.domain.entity.user.UserInfo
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

@HiltViewModel
class InfinityGridInActiveBotsListViewModel @Inject constructor(
    val getUserInfoUseCase: GetUserInfoUseCase,
    val getInfinityGridBotListUseCase: GetInfinityGridBotListUseCase,
    val deactivateInfinityGridBotUseCase: DeactivateInfinityGridBotUseCase
) : BaseViewModel<
        InfinityGridInActiveBotsListUiModel,
        UiState<InfinityGridInActiveBotsListUiModel>,
        InfinityGridInActiveBotsListUiAction>(
        StickyState.Success(uiModel = InfinityGridInActiveBotsListUiModel())
    ) {

    /**
     * Because the view model starts with a login check, the screen does not need to send anything:
     * guests get no load, and logged-in users get their first page.
     */
    init {
        sendAction(InfinityGridInActiveBotsListUiAction.CheckUserLoggedIn)
    }

    /**
     * Every branch reads the ui model through currentState() and writes a copy of it, so when the
     * state has no ui model the copies passed on are null.
     */
    override fun reduceState(action: InfinityGridInActiveBotsListUiAction) {
        when (action) {
            InfinityGridInActiveBotsListUiAction.CheckUserLoggedIn -> {
                // Only a result whose data is a UserInfo with isLoggedIn true counts as logged in;
                // any other data counts as logged out.
                collectFlow(
                    flow = getUserInfoUseCase(),
                    action = action,
                    // A guest sees no list; a logged-in user gets it from its first page.
                    onError = { updateUiModel(currentState().uiModel?.copy(isUserLoggedIn = false)) },
                    onSuccess = { result ->
                        val loggedIn = (result.data as? UserInfo)?.isLoggedIn == true
                        updateUiModel(currentState().uiModel?.copy(isUserLoggedIn = loggedIn))
                        if (loggedIn) sendAction(InfinityGridInActiveBotsListUiAction.LoadInActiveBots(isRefresh = true))
                    },
                )
            }

            is InfinityGridInActiveBotsListUiAction.LoadInActiveBots -> {
                // With no ui model present, this branch starts no request.
                val uiModel = currentState().uiModel
                if (uiModel != null) {
                    // A refresh ignores the stored paging and begins from the next key of a new
                    // PagingState; otherwise the stored next key carries on from the last loaded
                    // page.
                    val pagingState = if (action.isRefresh) PagingState() else uiModel.activeBotsListPagingState
                    // This number goes to the use case and is also the key passed to appendPage;
                    // the base loading display is requested only when it equals 1.
                    val currentPageNumber = pagingState.nextKey
                    val selectedMarket = uiModel.selectedMarket
                    // The base coin symbol becomes the search and the quote coin symbol the
                    // filter; with no selected market both are null.
                    val baseCoin = selectedMarket?.baseCoin?.symbol
                    val quoteCoin = selectedMarket?.quoteCoin?.symbol
                    // Success, error and loading callbacks build on the pagingState captured here;
                    // completion only clears the loading flag of the current state.
                    collectFlow(
                        flow = getInfinityGridBotListUseCase.getInActiveBots(
                            page = currentPageNumber,
                            search = baseCoin,
                            filter = quoteCoin
                        ),
                        action = action,
                        onSuccess = { result ->
                            updateUiModel(
                                currentState().uiModel?.copy(
                                    activeBotsCount = (result.data as Pagination<*>).totalData,
                                    activeBotsListPagingState = pagingState.appendPage(currentPageNumber, result.data)
                                )
                            )
                        },
                        onError = {
                            updateUiModel(currentState().uiModel?.copy(activeBotsListPagingState = pagingState.copy(isLoading = false, isError = true)))
                        },
                        showLoading = currentPageNumber == 1,
                        onLoading = {
                            updateUiModel(currentState().uiModel?.copy(activeBotsListPagingState = pagingState.copy(isLoading = true)))
                        },
                        onComplete = {
                            updateUiModel(currentState().uiModel?.let { it.copy(activeBotsListPagingState = it.activeBotsListPagingState.copy(isLoading = false)) })
                        }
                    )
                }
            }

            is InfinityGridInActiveBotsListUiAction.ShowBotDetails -> {
                // Only the bot id goes to the details route, and the ui model is not touched here.
                setState(
                    LooseState.Navigation(
                        NavRoutes.Bots.InfinityGridBotsDetailsNav(action.botId)
                    )
                )
            }

            InfinityGridInActiveBotsListUiAction.CreateBotClicked -> {
                // Bot creation opens with a null argument and pops back to the bots home route,
                // keeping that route because inclusive is false.
                setState(
                    LooseState.Navigation(
                        NavRoutes.Bots.CreateInfinityGridBotNav(null),
                        popUpTo = NavRoutes.Bots.BotsHomeNav,
                        inclusive = false
                    )
                )
            }

            is InfinityGridInActiveBotsListUiAction.ShowFinishBotDialog -> {
                // FinishBotDialogData takes the name first and the id second, the reverse of the
                // action's order.
                setState(
                    StickyState.Success(
                        uiModel = currentState().uiModel?.copy(
                            finishBotDialogData = FinishBotDialogData(
                                action.botName,
                                action.botId
                            )
                        )
                    )
                )
            }

            // Only the dialog data is cleared; the list, the count and the filter are kept.
            InfinityGridInActiveBotsListUiAction.DismissFinishBotDialog -> {
                setState(
                    StickyState.Success(
                        uiModel = currentState().uiModel?.copy(
                            finishBotDialogData = null
                        )
                    )
                )
            }

            is InfinityGridInActiveBotsListUiAction.FinishBot -> {
                // The dialog data is cleared before the request starts, so it is gone whether or
                // not deactivation succeeds.
                setState(
                    StickyState.Success(
                        uiModel = currentState().uiModel?.copy(
                            finishBotDialogData = null
                        )
                    )
                )
                // No loading display is requested and no onError is given, so only a successful
                // deactivation triggers a reload.
                collectFlow(
                    flow = deactivateInfinityGridBotUseCase(
                        id = action.botId
                    ),
                    action = action,
                    showLoading = false,
                    // A finished bot's new state shows once the list loads again from its first page.
                    onSuccess = { sendAction(InfinityGridInActiveBotsListUiAction.LoadInActiveBots(isRefresh = true)) },
                )
            }

            is InfinityGridInActiveBotsListUiAction.ChangeSelectedMarketFilter -> {
                // Paging is cleared together with the new market, so the list shows no stale pages
                // from the old filter.
                updateUiModel(
                    uiModel = currentState().uiModel?.copy(
                        activeBotsListPagingState = PagingState(),
                        selectedMarket = action.market
                    )
                )
                // Reloading goes through the login check, so a guest still gets no list, and a
                // logged-in user gets LoadInActiveBots with isRefresh true.
                sendAction(InfinityGridInActiveBotsListUiAction.CheckUserLoggedIn)
            }
        }
    }
}
