/*
 * Drives the active martingale bots list. Each UiAction goes through handleAction, which updates
 * the model, emits a navigation state, or launches use-case requests whose callbacks dispatch
 * further actions. CheckUserLoggedIn is the entry point for construction, market changes and
 * reloads after deactivation, and only its success triggers a refreshed first-page load. Paging
 * state lives in the model: each LoadActiveBots either restarts from an empty PagingState or
 * continues from the one held. After each page arrives, the total bot count is also pushed to
 * pageEvents for any collectors.
 */
package com.cytario.bot.presentation.list.martingale.active

import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.usecase.GetUserInfoUseCase
import com.cytario.services.bot.domain.usecase.inifinity_grid.GetMartingaleBotListUseCase
import com.cytario.services.bot.domain.usecase.martingale.DeactivateMartingaleBotUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Starts in a success state with a default model, so the screen has a model to render before any
 * request completes.
 */
@HiltViewModel
class MartingaleActiveBotsListViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getMartingaleBotListUseCase: GetMartingaleBotListUseCase,
    private val deactivateMartingaleBotUseCase: DeactivateMartingaleBotUseCase,
): BaseViewModel<MartingaleActiveBotsListUiModel, UiState<MartingaleActiveBotsListUiModel>, MartingaleActiveBotsListUiAction>(
    StickyState.Success(MartingaleActiveBotsListUiModel())
) {
    /**
     * Runs on construction, so the login check and, if it succeeds, the first page load start as
     * soon as the view model exists.
     */
    init {
        dispatch(MartingaleActiveBotsListUiAction.CheckUserLoggedIn)
    }
    /**
     * No replay is configured, so a total emitted while nothing collects is dropped rather than
     * stored.
     */
    internal val pageEvents = MutableSharedFlow<Int>()
    val pageEventsReadOnly = pageEvents.asSharedFlow()

    override fun handleAction(action: MartingaleActiveBotsListUiAction) {
        // The when is exhaustive over the sealed action type, so a new action needs a branch here.
        when(action) {
            // Both outcomes rebuild the model from defaults and keep only the selected market, so
            // the count, list and dialog data are reset; only success goes on to load page one.
            MartingaleActiveBotsListUiAction.CheckUserLoggedIn -> launchRequest(
                getUserInfoUseCase(),
                action = action,
                onError = {
                    setModel(
                        MartingaleActiveBotsListUiModel(
                            isUserLoggedIn = false,
                            selectedMarket = (currentState.uiModel)?.selectedMarket
                        )
                    )
                },
                onSuccess = {
                    setModel(
                        MartingaleActiveBotsListUiModel(
                            isUserLoggedIn = true,
                            selectedMarket = (currentState.uiModel)?.selectedMarket
                        )
                    )
                    dispatch(MartingaleActiveBotsListUiAction.LoadActiveBots(isRefresh = true))
                },
            )

            is MartingaleActiveBotsListUiAction.LoadActiveBots -> (currentState.uiModel)?.let { screenState ->
                val pagingState = if(action.isRefresh) PagingState() else screenState.activeBotsListPagingState
                // On refresh this is the nextKey of a new PagingState. The code below treats page
                // 1 as the first page: it shows the blocking loader and replaces the list instead
                // of appending.
                val page = pagingState.nextKey
                // Both codes are null when no market is selected and are passed to the use case
                // unchanged.
                val baseCoinCode = screenState.selectedMarket?.baseCoin?.symbol
                val quoteCoinCode = screenState.selectedMarket?.quoteCoin?.symbol
                // Every callback re-reads currentState; onSuccess drops a page whose market is no
                // longer the selected one.
                launchRequest(
                    getMartingaleBotListUseCase.getActiveBots(page, baseCoinCode, quoteCoinCode),
                    onLoading = {
                        setModel(
                            (currentState.uiModel)?.copy(
                                activeBotsListPagingState = pagingState.copy(isLoading = true)
                            )
                        )
                    },
                    action = action,
                    // the blocking loader is shown only while the first page loads
                    showLoading = page == 1,
                    onError = {
                        setModel(
                            (currentState.uiModel)?.copy(
                                activeBotsListPagingState = pagingState.copy(isLoading = false, isError = true)
                            )
                        )
                    },
                    onSuccess = { result ->
                        @Suppress("UNCHECKED_CAST")
                        val it = result.data as Pagination<MartingaleBot>
                        // The first page replaces the list, later pages append to the items
                        // already held (20 existing plus 20 new gives 40); the key moves on by one.
                        val items = SnapshotStateList<MartingaleBot>().apply {
                            // pagingState is the snapshot taken when the load was dispatched, so
                            // earlier items come from the list held at that moment, not from any
                            // later model.
                            if (page != 1) addAll(pagingState.items)
                            // A null results list adds nothing, so an empty first page sets
                            // isEmpty. Below, endReached holds once page is at least lastPage:
                            // page 3 with lastPage "3" ends the list, page 2 does not. A lastPage
                            // that does not parse as an integer falls back to page, which also
                            // counts as the end.
                            addAll(it.results.orEmpty())
                        }
                        if ((currentState.uiModel)?.selectedMarket != screenState.selectedMarket) return@launchRequest
                        setModel((currentState.uiModel)
                            ?.copy(
                                activeBotsListPagingState = PagingState(
                                    items = items,
                                    isEmpty = items.isEmpty(),
                                    endReached = page >= (it.lastPage.toIntOrNull() ?: page),
                                    nextKey = pagingState.nextKey + 1
                                ),
                                activeBotsCount = it.totalData
                            )
                        )
                        emitPageTotal(it)
                    }
                )
            }

            is MartingaleActiveBotsListUiAction.ShowBotDetails -> emitState(
                LooseState.Navigation(
                    NavRoutes.Bots.MartingaleBotDetailsNav(botId = action.botId)
                )
            )

            // Opens bot creation with no source bot id and asks to pop back to bots home, keeping
            // home itself because inclusive is false.
            MartingaleActiveBotsListUiAction.CreateBotClicked -> emitState(
                LooseState.Navigation(
                    NavRoutes.Bots.CreateMartingaleBotNav(profitableBotId = null),
                    popUpTo = NavRoutes.Bots.BotsHomeNav,
                    inclusive = false,
                )
            )

            is MartingaleActiveBotsListUiAction.ShowFinishBotDialog -> (currentState.uiModel).let { screenState ->
                emitState(
                    StickyState.Success(
                        uiModel = screenState?.copy(
                            finishBotDialogData = FinishBotDialogData(botName = action.botName, botId = action.botId)
                        )
                    )
                )
            }

            // Like ShowFinishBotDialog, this emits a new StickyState.Success around a copied
            // model; if the model is null, the emitted state carries a null model.
            MartingaleActiveBotsListUiAction.DismissFinishBotDialog -> (currentState.uiModel).let { screenState ->
                emitState(
                    StickyState.Success(
                        uiModel = screenState?.copy(
                            finishBotDialogData = null
                        )
                    )
                )

            }

            is MartingaleActiveBotsListUiAction.FinishBot -> (currentState.uiModel).let { screenState ->
                emitState(
                    StickyState.Success(
                        uiModel = screenState?.copy(
                            finishBotDialogData = null
                        )
                    )
                )
                // The dialog is cleared before the request starts, and no blocking loader is
                // shown. On success the flow re-enters through the login check, which reloads page
                // one; on failure it reloads page one directly, so the list is refreshed either
                // way.
                launchRequest(
                    deactivateMartingaleBotUseCase.deactivateMartingaleBot(id = action.botId),
                    action = action,
                    showLoading = false,
                    onSuccess = { checkUserLoggedInOnReduce() },
                    onError = { dispatch(MartingaleActiveBotsListUiAction.LoadActiveBots(isRefresh = true)) }
                )
            }

            is MartingaleActiveBotsListUiAction.ChangeSelectedMarketFilter -> {
                (currentState.uiModel).let { screenState ->
                    setModel(
                        screenState?.copy(
                            selectedMarket = action.market
                        )?.copy(
                            activeBotsListPagingState = PagingState()
                        )
                    )
                }
                // The paged list is reset first, so stale items do not show under the new market.
                // The login check then runs again, and its success loads page one with the new
                // coin codes.
                dispatch(MartingaleActiveBotsListUiAction.CheckUserLoggedIn)
            }
        }
    }
}
