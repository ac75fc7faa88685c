/*
 * Holds the state of the inactive martingale bot list and turns each UI action into a state
 * change, a network flow or a navigation. Loading is chained, so the list is requested only after
 * the login check succeeds. Finishing a bot and changing the filter both reload by sending that
 * check again. Pages build up until a refresh or a filter change resets them.
 */
package com.cytario.bot.presentation.list.martingale.inactive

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
import com.cytario.services.bot.domain.usecase.inifinity_grid.GetMartingaleBotListUseCase
import com.cytario.services.bot.domain.usecase.martingale.DeactivateMartingaleBotUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MartingaleInActiveBotsListViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getMartingaleBotListUseCase: GetMartingaleBotListUseCase,
    private val deactivateMartingaleBotUseCase: DeactivateMartingaleBotUseCase,
) : BaseViewModel<MartingaleInActiveBotsListUiModel, UiState<MartingaleInActiveBotsListUiModel>, MartingaleInActiveBotsListUiAction>(
        StickyState.Success(MartingaleInActiveBotsListUiModel())
    ) {
    /**
     * Runs on creation, so the first page is requested as soon as the user info call succeeds.
     */
    init {
        sendAction(MartingaleInActiveBotsListUiAction.CheckUserLoggedIn)
    }

    /**
     * Read anew on every use. It may be null, and the copies below then pass null on.
     */
    private val uiModel: MartingaleInActiveBotsListUiModel? get() = currentState.uiModel

    override fun reduceState(action: MartingaleInActiveBotsListUiAction) {
        when (action) {
            // An error clears only the login flag and leaves loaded pages as they are. Success
            // refreshes the list from the first page.
            MartingaleInActiveBotsListUiAction.CheckUserLoggedIn -> {
                launchFlow(
                    flow = getUserInfoUseCase(),
                    action = action,
                    onError = { updateUiModel(uiModel?.copy(isUserLoggedIn = false)) },
                    onSuccess = {
                        updateUiModel(uiModel?.copy(isUserLoggedIn = true))
                        sendAction(MartingaleInActiveBotsListUiAction.LoadActiveBots(true))
                    },
                )
            }

            is MartingaleInActiveBotsListUiAction.LoadActiveBots -> {
                // Nothing is requested while there is no model.
                uiModel?.also { model ->
                    val isRefresh = action.isRefresh
                    // A refresh starts from an empty PagingState, so nextKey is its first page and
                    // old rows are dropped. A load-more continues from the current key.
                    val prevPagingState = if (isRefresh) PagingState() else model.activeBotsListPagingState
                    val nextPage = prevPagingState.nextKey
                    // The selected market's base coin symbol is sent as search and its quote coin
                    // symbol as filter. With no market selected, both are null.
                    val flow =
                        getMartingaleBotListUseCase.getInActiveBots(
                            page = nextPage,
                            search = model.selectedMarket?.baseCoin?.symbol,
                            filter = model.selectedMarket?.quoteCoin?.symbol,
                        )
                    // Loading and error states are built from prevPagingState, so the old rows
                    // disappear as soon as a refresh starts. On success the page is appended under
                    // nextPage, using the captured model if the current one is null. result.data
                    // must be a Pagination, or the cast throws.
                    launchFlow(
                        flow = flow,
                        onLoading = {
                            updateUiModel(uiModel?.copy(activeBotsListPagingState = prevPagingState.copy(isLoading = true)))
                        },
                        action = action,
                        // Only the first page blocks the whole screen while loading.
                        showLoading = nextPage == 1,
                        onError = {
                            updateUiModel(uiModel?.copy(activeBotsListPagingState = prevPagingState.copy(isError = true)))
                        },
                        onSuccess = { result ->
                            setState(
                                StickyState.Success(
                                    (uiModel ?: model).copy(
                                        activeBotsListPagingState =
                                            prevPagingState.appendPage(
                                                nextPage, result.data,
                                            ),
                                        activeBotsCount = (result.data as Pagination<*>).totalData,
                                    ),
                                ),
                            )
                        },
                    )
                }
            }

            is MartingaleInActiveBotsListUiAction.ShowBotDetails -> {
                val route =
                    NavRoutes.Bots.MartingaleBotDetailsNav(
                        botId = action.botId,
                    )
                setState(LooseState.Navigation(route = route))
            }

            MartingaleInActiveBotsListUiAction.CreateBotClicked -> {
                setState(
                    LooseState.Navigation(
                        route = NavRoutes.Bots.CreateMartingaleBotNav(null),
                        popUpTo = NavRoutes.Bots.BotsHomeNav,
                    ),
                )
            }

            is MartingaleInActiveBotsListUiAction.ShowFinishBotDialog -> {
                // The local value reads the model once. A null model yields a Success state that
                // holds no model.
                val uiModel = uiModel
                StickyState.Success(
                    uiModel?.copy(
                        finishBotDialogData =
                            FinishBotDialogData(
                                botName = action.botName,
                                botId = action.botId,
                            ),
                    ),
                ).let(::setState)
            }

            // Clearing the data hides the dialog drawn by FinishBotDialogContent.
            MartingaleInActiveBotsListUiAction.DismissFinishBotDialog -> {
                val uiModel = uiModel
                StickyState.Success(
                    uiModel?.copy(finishBotDialogData = null),
                ).let(::setState)
            }

            is MartingaleInActiveBotsListUiAction.FinishBot -> {
                // The dialog closes before the request starts, and with showLoading off the screen
                // stays usable.
                val uiModel = uiModel
                StickyState.Success(
                    uiModel?.copy(finishBotDialogData = null),
                ).let(::setState)
                // Errors are ignored and the list is left as it was. On success the login check
                // runs again, which refreshes the list from its first page.
                launchFlow(
                    flow = deactivateMartingaleBotUseCase.deactivateMartingaleBot(id = action.botId),
                    action = action,
                    showLoading = false,
                    onError = { },
                    onSuccess = {
                        viewModelScope.launch {
                            sendAction(MartingaleInActiveBotsListUiAction.CheckUserLoggedIn)
                        }
                    },
                )
            }

            is MartingaleInActiveBotsListUiAction.ChangeSelectedMarketFilter -> {
                // The pages are cleared together with setting the new market, so the rows and the
                // empty state match the filter at once. The login check then reloads from the
                // first page.
                val uiModel = uiModel
                uiModel?.copy(
                    selectedMarket = action.market,
                    activeBotsListPagingState = PagingState(),
                )
                    .let { updateUiModel(it) }
                sendAction(MartingaleInActiveBotsListUiAction.CheckUserLoggedIn)
            }
        }
    }
}
