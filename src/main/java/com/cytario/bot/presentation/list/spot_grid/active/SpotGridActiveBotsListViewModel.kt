/*
 * Drives the active spot-grid bots screen; reduceState handles each action by changing the
 * UiModel, setting a navigation state or collecting a use-case flow. Building the view model
 * starts a login check. When that check succeeds, it loads the list from page 1. Finishing a bot
 * and changing the market filter both go back through that login check. Paging keeps the shown
 * items and the next page key in PagingState, and each loaded page also sends its total on events.
 * Every load reads the filter from the UiModel at the moment it starts.
 */
package com.cytario.bot.presentation.list.spot_grid.active

import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction.ChangeSelectedMarketFilter
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction.CheckUserLoggedIn
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction.CreateBotClicked
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction.DismissFinishBotDialog
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction.FinishBot
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction.LoadActiveBots
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction.ShowBotDetails
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction.ShowFinishBotDialog
import com.cytario.core.navigation.NavRoutes
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.getUiModel
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot
import kotlinx.coroutines.launch
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.usecase.GetUserInfoUseCase
import com.cytario.services.bot.domain.usecase.spot_grid.DeactivateSpotGridBotUseCase
import com.cytario.services.bot.domain.usecase.spot_grid.GetSpotGridBotListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Starts from StickyState.Success holding a default UiModel: logged out, no bots, no dialog, no
 * market filter.
 */
@HiltViewModel
class SpotGridActiveBotsListViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getSpotGridBotListUseCase: GetSpotGridBotListUseCase,
    private val deactivateSpotGridBotUseCase: DeactivateSpotGridBotUseCase,
): BaseViewModel<SpotGridActiveBotsListUiModel, UiState<SpotGridActiveBotsListUiModel>, SpotGridActiveBotsListUiAction>(
    StickyState.Success(SpotGridActiveBotsListUiModel())
) {

    init {
        handleAction(CheckUserLoggedIn)
    }

    /**
     * Carries each loaded page's totalData; as a MutableSharedFlow with no replay, an emit reaches
     * only collectors active at that moment.
     */
    val mutableEvents = MutableSharedFlow<Int>()
    val events = mutableEvents.asSharedFlow()

    override fun reduceState(action: SpotGridActiveBotsListUiAction) {
        when (action) {
            is CheckUserLoggedIn -> {
                // A user who is logged in gets the list from its first page; a guest sees no list.
                collectFlow(
                    getUserInfoUseCase(),
                    action = action,
                    showLoading = false,
                    onError = { updateUiModel { it.copy(isUserLoggedIn = false) } },
                    onSuccess = {
                        updateUiModel { it.copy(isUserLoggedIn = true) }
                        handleAction(LoadActiveBots(isRefresh = true))
                    },
                )
            }

            is LoadActiveBots -> {
                // When getUiModel returns null, no request starts and the action is dropped.
                currentState().getUiModel()?.let { currentUiModel ->
                    val pagingState =
                        if (action.isRefresh) PagingState() else currentUiModel.activeBotsListPagingState
                    // The code treats 1 as the first page, both for showing the screen's loading
                    // and for deciding whether to keep old items.
                    val currentPage = pagingState.nextKey
                    // With no market selected, both symbols are null.
                    val baseCoin = currentUiModel.selectedMarket?.baseCoin?.symbol
                    val quoteCoin = currentUiModel.selectedMarket?.quoteCoin?.symbol
                    // Marks loading and clears an earlier error before the request; on refresh
                    // this also replaces the shown list with the fresh state's items.
                    updateUiModel { it.copy(activeBotsListPagingState = pagingState.copy(isLoading = true, isError = false)) }
                    collectFlow(
                        getSpotGridBotListUseCase.getActiveBots(currentPage, baseCoin, quoteCoin),
                        action = action,
                        // Only the first page shows the screen's loading; later pages load under the list.
                        showLoading = currentPage == 1,
                        onError = { updateUiModel { it.copy(activeBotsListPagingState = pagingState.copy(isLoading = false, isError = true)) } },
                        onSuccess = { result ->
                            @Suppress("UNCHECKED_CAST")
                            val page = result.data as Pagination<SpotGridBot>
                            // A refresh starts the items over; a next page adds to the ones shown.
                            val items = SnapshotStateList<SpotGridBot>().apply {
                                // Old items come from the pagingState captured before the request,
                                // not from the latest UiModel. For example, with 20 bots shown on
                                // page 1, page 2 returning 20 gives 40 items.
                                if (currentPage != 1) addAll(pagingState.items)
                                addAll(page.results.orEmpty())
                            }
                            updateUiModel {
                                // endReached compares the page just loaded with lastPage parsed as
                                // a number: page 3 with lastPage "3" sets it to true, page 2
                                // leaves it false. If lastPage does not parse, the fallback is
                                // currentPage itself, so the end counts as reached. nextKey always
                                // moves one page on.
                                it.copy(
                                    activeBotsCount = page.totalData,
                                    activeBotsListPagingState = PagingState(
                                        items = items,
                                        isEmpty = items.isEmpty(),
                                        endReached = currentPage >= (page.lastPage.toIntOrNull() ?: currentPage),
                                        nextKey = currentPage + 1,
                                    ),
                                )
                            }
                            viewModelScope.launch { EmitTotalData(this@SpotGridActiveBotsListViewModel, page).execute() }
                        },
                    )
                }
            }

            is ShowBotDetails -> {
                // Sets a navigation state to the details route for this botId; no UiModel field
                // changes.
                setState(LooseState.Navigation(NavRoutes.Bots.SpotGridBotsDetailsNav(action.botId)))
            }

            is CreateBotClicked -> {
                // Route to bot creation with null as its argument; BotsHomeNav and inclusive =
                // false are passed in the same navigation state.
                setState(
                    LooseState.Navigation(
                        NavRoutes.Bots.CreateSpotGridBotNav(null),
                        NavRoutes.Bots.BotsHomeNav,
                        inclusive = false
                    )
                )
            }

            is ShowFinishBotDialog -> {
                // FinishBotDialogData takes the name first, while the action holds the id first.
                // If getUiModel returns null, the success state is set holding null.
                setState(
                    StickyState.Success(
                        currentState().getUiModel()?.copy(
                            finishBotDialogData = FinishBotDialogData(action.botName, action.botId)
                        )
                    )
                )
            }

            is DismissFinishBotDialog -> {
                // Closing the dialog only clears its data; paging and the filter stay as they
                // were.
                setState(StickyState.Success(currentState().getUiModel()?.copy(finishBotDialogData = null)))
            }

            is FinishBot -> {
                // The dialog closes before the request, so it is gone whether deactivation
                // succeeds or fails, and no onError is passed.
                setState(StickyState.Success(currentState().getUiModel()?.copy(finishBotDialogData = null)))
                // A finished bot leaves the list: the list loads again from its first page.
                collectFlow(
                    deactivateSpotGridBotUseCase(action.botId),
                    action = action,
                    showLoading = false,
                    onSuccess = { viewModelScope.launch { CheckUserLoggedInAction(this@SpotGridActiveBotsListViewModel).execute() } },
                )
            }

            is ChangeSelectedMarketFilter -> {
                // A new market filter restarts paging from the first page
                updateUiModel(
                    currentState().getUiModel()?.copy(
                        activeBotsListPagingState = PagingState(),
                        selectedMarket = action.market
                    )
                )
                // Reloads through the login check rather than LoadActiveBots, so a guest who
                // changes the filter sends no list request.
                handleAction(CheckUserLoggedIn)
            }
        }
    }
}
