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
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class MartingaleActiveBotsListViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getMartingaleBotListUseCase: GetMartingaleBotListUseCase,
    private val deactivateMartingaleBotUseCase: DeactivateMartingaleBotUseCase,
): BaseViewModel<MartingaleActiveBotsListUiModel, UiState<MartingaleActiveBotsListUiModel>, MartingaleActiveBotsListUiAction>(
    defaultState = StickyState.Success(MartingaleActiveBotsListUiModel())
) {
    /**
     * Starts the login check, whose success triggers the first page load.
     */
    init {
        dispatch(MartingaleActiveBotsListUiAction.CheckUserLoggedIn)
    }
    /**
     * Emits the server total after each successful page load; the UI reads it through
     * pageEventsReadOnly.
     */
    internal val pageEvents = MutableSharedFlow<Int>()
    val pageEventsReadOnly = pageEvents.asSharedFlow()

    /**
     * CheckUserLoggedIn builds a fresh model keeping only selectedMarket, so list, count and
     * dialog reset on every check.
     */
    override fun handleAction(action: MartingaleActiveBotsListUiAction) {
        when(action) {
            MartingaleActiveBotsListUiAction.CheckUserLoggedIn -> launchRequest(
                call = getUserInfoUseCase.getUserInfo(),
                action = action,
                onError = {
                    setModel(
                        MartingaleActiveBotsListUiModel(
                            isUserLoggedIn = false,
                            selectedMarket = (currentState.uiModel as MartingaleActiveBotsListUiModel?)?.selectedMarket
                        )
                    )
                },
                onSuccess = {
                    setModel(
                        MartingaleActiveBotsListUiModel(
                            isUserLoggedIn = true,
                            selectedMarket = (currentState.uiModel as MartingaleActiveBotsListUiModel?)?.selectedMarket
                        )
                    )
                    dispatch(MartingaleActiveBotsListUiAction.LoadActiveBots(isRefresh = true))
                },
            )

            is MartingaleActiveBotsListUiAction.LoadActiveBots -> (currentState.uiModel as MartingaleActiveBotsListUiModel?)?.let { screenState ->
                val pagingState = if(action.isRefresh) PagingState() else screenState.activeBotsListPagingState
                // After a refresh this is the default first key; the page == 1 checks below rely
                // on that being 1.
                val page = pagingState.nextKey
                // Both codes are null without a selected market, so the request is unfiltered.
                val baseCoinCode = screenState.selectedMarket?.baseCoin?.code
                val quoteCoinCode = screenState.selectedMarket?.quoteCoin?.code
                // onLoading and the completion callbacks re-read currentState, while onSuccess
                // writes from screenState captured at dispatch time.
                launchRequest(
                    call = getMartingaleBotListUseCase.getActiveBots(page, baseCoinCode, quoteCoinCode),
                    onLoading = {
                        setModel(
                            (currentState.uiModel as MartingaleActiveBotsListUiModel?)?.copy(
                                activeBotsListPagingState = pagingState.copy(isLoading = true)
                            )
                        )
                    },
                    action = action,
                    // the blocking loader is shown only while the first page loads
                    showLoading = page == 1,
                    onComplete = {
                        setModel(
                            (currentState.uiModel as MartingaleActiveBotsListUiModel?)?.copy(
                                activeBotsListPagingState = pagingState.copy(isLoading = false)
                            )
                        )
                    },
                    onFailure = {
                        setModel(
                            (currentState.uiModel as MartingaleActiveBotsListUiModel?)?.copy(
                                activeBotsListPagingState = pagingState.copy(isLoading = false)
                            )
                        )
                    },
                    onSuccess = {
                        if(page == 1) {
                            // First page replaces the list and advances the key, e.g. from 1 to 2.
                            setModel(screenState
                                .copy(
                                    activeBotsListPagingState = PagingState().copy(
                                        data = it.items.toImmutableList(),
                                        nextKey = pagingState.nextKey + 1
                                    ),
                                    activeBotsCount = it.totalData
                                )
                            )
                        } else {
                            // Later pages append to the items already held, e.g. 20 existing plus
                            // 20 new gives 40, and the key moves from 2 to 3.
                            setModel(screenState
                                .copy(
                                    activeBotsListPagingState = pagingState.copy(
                                        data = pagingState.data.plus(it.items).toImmutableList(),
                                        nextKey = pagingState.nextKey + 1
                                    ),
                                    activeBotsCount = it.totalData
                                )
                            )
                        }
                        emitPageTotal(it)
                    }
                )
            }

            is MartingaleActiveBotsListUiAction.ShowBotDetails -> emitState(
                LooseState.Navigation(
                    navigate = NavRoutes.Bots.MartingaleBotDetailsNav(botId = action.botId)
                )
            )

            // Opens creation with no bot id, navigating relative to the bots home route without
            // removing it.
            MartingaleActiveBotsListUiAction.CreateBotClicked -> emitState(
                LooseState.Navigation(
                    navigate = NavRoutes.Bots.CreateMartingaleBotNav(botId = null),
                    using = NavRoutes.Bots.BotsHomeNav,
                    inclusive = false,
                )
            )

            is MartingaleActiveBotsListUiAction.ShowFinishBotDialog -> (currentState.uiModel as MartingaleActiveBotsListUiModel?).let { screenState ->
                emitState(
                    StickyState.Success(
                        uiModel = screenState?.copy(
                            finishBotDialogData = FinishBotDialogData(botName = action.botName, botId = action.botId)
                        )
                    )
                )
            }

            // Only clears the dialog data; the rest of the model stays as is.
            MartingaleActiveBotsListUiAction.DismissFinishBotDialog -> (currentState.uiModel as MartingaleActiveBotsListUiModel?).let { screenState ->
                emitState(
                    StickyState.Success(
                        uiModel = screenState?.copy(
                            finishBotDialogData = null
                        )
                    )
                )

            }

            is MartingaleActiveBotsListUiAction.FinishBot -> (currentState.uiModel as MartingaleActiveBotsListUiModel?).let { screenState ->
                emitState(
                    StickyState.Success(
                        uiModel = screenState?.copy(
                            finishBotDialogData = null
                        )
                    )
                )
                // The dialog closes before the request; on success the login check refreshes the
                // whole screen, on error the list reloads so it shows the server state.
                launchRequest(
                    call = deactivateMartingaleBotUseCase.deactivateMartingaleBot(botId = action.botId),
                    action = action,
                    showLoading = false,
                    onSuccess = { checkUserLoggedInOnReduce() },
                    onError = { dispatch(MartingaleActiveBotsListUiAction.LoadActiveBots(isRefresh = true)) }
                )
            }

            is MartingaleActiveBotsListUiAction.ChangeSelectedMarketFilter -> {
                (currentState.uiModel as MartingaleActiveBotsListUiModel?).let { screenState ->
                    setModel(
                        screenState?.copy(
                            selectedMarket = action.market
                        )?.copy(
                            activeBotsListPagingState = PagingState()
                        )
                    )
                }
                // Rerunning the login check reloads page 1 with the new filter once the user is
                // confirmed.
                dispatch(MartingaleActiveBotsListUiAction.CheckUserLoggedIn)
            }
        }
    }
}
