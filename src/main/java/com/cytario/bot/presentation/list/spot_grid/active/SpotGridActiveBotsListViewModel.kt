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
import com.cytario.core.ui.model.PagingState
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

@HiltViewModel
class SpotGridActiveBotsListViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getSpotGridBotListUseCase: GetSpotGridBotListUseCase,
    private val deactivateSpotGridBotUseCase: DeactivateSpotGridBotUseCase,
): BaseViewModel<SpotGridActiveBotsListUiModel, UiState<SpotGridActiveBotsListUiModel>, SpotGridActiveBotsListUiAction>(
    StickyState.Success(SpotGridActiveBotsListUiModel())
) {

    /**
     * Login is checked as soon as the model is created, before any list action arrives.
     */
    init {
        handleAction(CheckUserLoggedIn)
    }

    /**
     * Carries the total bot count from pagination; a shared flow has no replay, so a collector
     * attached after an emission misses it.
     */
    val mutableEvents = MutableSharedFlow<Int>()
    val events = mutableEvents.asSharedFlow()

    override fun reduceState(action: SpotGridActiveBotsListUiAction) {
        when (action) {
            is CheckUserLoggedIn -> {
                getUserInfoUseCase.getUserInfo()
                    .onCollect(
                        looseState = action,
                        onSuccess = ActiveBotsActionHandler(viewModel = this, kind = 3),
                        onStickySuccess = ActiveBotsActionHandler(viewModel = this, kind = 4),
                    )
            }

            is LoadActiveBots -> {
                // Nothing is requested while the sticky state holds no ui model.
                stickyState.getUiModelOrNull()?.let { currentUiModel ->
                    val pagingState =
                        if (action.isRefresh) PagingState() else currentUiModel.activeBotsListPagingState
                    // The next key of the paging state chosen above is the page to request.
                    val currentPage = pagingState.nextKey
                    // With no market selected both coins are null and the request is not filtered
                    // by pair.
                    val baseCoin = currentUiModel.selectedMarket?.baseCoin?.symbol
                    val quoteCoin = currentUiModel.selectedMarket?.quoteCoin?.symbol
                    getSpotGridBotListUseCase.getActiveBots(
                        pageNumber = currentPage,
                        baseCoin = baseCoin,
                        quoteCoin = quoteCoin,
                    )
                        .onCollect(
                            stickyPageState = LoadMoreSaveOldDataWhileLoading(this, pagingState, 0),
                            looseState = action,
                            showRefreshLoading = currentPage == 1,
                            showPaginationLoading = LoadMoreSaveOldDataWhileLoading(this, pagingState, 1),
                            paginationErrorHandler = LoadMoreErrorHandler(this, pagingState),
                            onStickySuccess = UpdateActiveBotsListUi(
                                currentPage = currentPage,
                                viewModel = this,
                                oldPagingState = pagingState,
                                currentUiModel = currentUiModel
                            )
                        )
                }
            }

            is ShowBotDetails -> {
                setLooseState(LooseState.Navigation(NavRoutes.Bots.SpotGridBotsDetailsNav(action.botId)))
            }

            is CreateBotClicked -> {
                // Opens bot creation with no preset, popping back to the bots home screen but
                // keeping that screen.
                setLooseState(
                    LooseState.Navigation(
                        NavRoutes.Bots.CreateSpotGridBotNav(null),
                        NavRoutes.Bots.BotsHomeNav,
                        popUpToInclusive = false
                    )
                )
            }

            is ShowFinishBotDialog -> {
                // The bot name and id are kept so the dialog can show the name and later finish
                // that bot.
                setStickyState(
                    StickyState.Success(
                        stickyState.getUiModelOrNull()?.copy(
                            finishBotDialogData = FinishBotDialogData(action.botName, action.botId)
                        )
                    )
                )
            }

            is DismissFinishBotDialog -> {
                setStickyState(StickyState.Success(stickyState.getUiModelOrNull()?.copy(finishBotDialogData = null)))
            }

            is FinishBot -> {
                // The dialog is closed before the deactivate request starts, so it does not stay
                // open while the request is in flight.
                setStickyState(StickyState.Success(stickyState.getUiModelOrNull()?.copy(finishBotDialogData = null)))
                deactivateSpotGridBotUseCase.deactivate(action.botId)
                    .onCollect(
                        looseState = action,
                        showRefreshLoading = false,
                        onSuccess = ActiveBotsActionHandler(viewModel = this, kind = 0),
                        onStickySuccess = ActiveBotsActionHandler(viewModel = this, kind = 5),
                    )
            }

            is ChangeSelectedMarketFilter -> {
                // A new market filter restarts paging from the first page
                setUiModel(
                    stickyState.getUiModelOrNull()?.copy(
                        activeBotsListPagingState = PagingState(),
                        selectedMarket = action.market
                    )
                )
                // Rechecks login rather than loading directly; the login handler continues from
                // there with the cleared paging state and new market.
                handleAction(CheckUserLoggedIn)
            }
        }
    }
}
