/*
 * Holds the state of the Martingale ranking tab and turns UI actions into paged loads of
 * profitable bots. Each filter change, the filter reset and a refresh first write a fresh
 * PagingState, and the refresh also writes fresh filters, into the ui model. Each then sends
 * GetRatingBots. GetRatingBots reads the chosen sort, market, active-time and profit filters from
 * current state, requests the page in nextKey and merges the result into paging. CopyBot emits a
 * one-off navigation state and leaves the model unchanged.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.ui.viewmodel.getUiModel
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotsResponse
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Starts as a Success state that wraps a default ui model, and the first GetRatingBots reads its
 * filters and paging from that model.
 */
@HiltViewModel
class MartingaleRankingTabViewModel @Inject constructor(
    private val profitableBotsUseCase: GetProfitableBotsUseCase,
) : BaseViewModel<MartingaleRankingTabUiModel, UiState<MartingaleRankingTabUiModel>, MartingaleRankingTabUiAction>(
    StickyState.Success(MartingaleRankingTabUiModel()),
) {

    init {
        // Loads the first page with default filters as soon as the view model is created.
        sendAction(MartingaleRankingTabUiAction.GetRatingBots)
    }

    override fun handleAction(action: MartingaleRankingTabUiAction) {

        val localAction = action

        when (localAction) {

            MartingaleRankingTabUiAction.GetRatingBots -> {
                // Captures paging once. The loading, error and success callbacks all copy from
                // this snapshot rather than from the state at callback time. With no model, a
                // default PagingState is used.
                val paging = currentState().getUiModel()?.pagingState ?: PagingState()
                // Sort defaults to SORT_BY_COPY_COUNT, and both filters default to ALL_BOTS. The
                // coin symbols are null while no market is chosen. Only the first page shows the
                // shared loading indicator; later pages signal loading only through
                // pagingState.isLoading. Errors leave items and nextKey as they were, so a later
                // GetRatingBots asks for the same page again. A null response adds no rows and
                // sets the update time to "---". Because null never equals the key, nextKey still
                // advances in that case.
                collectFlow(
                    profitableBotsUseCase(
                        type = BotType.MARTINGALE,
                        sortType = currentState().getUiModel()?.selectedRankingTypeFilter
                            ?: RatingBotsSortType.SORT_BY_COPY_COUNT,
                        baseCoin = currentState().getUiModel()?.selectedMarket?.baseCoin?.symbol,
                        quoteCoin = currentState().getUiModel()?.selectedMarket?.quoteCoin?.symbol,
                        activeTimeFilterType = currentState().getUiModel()?.selectedRatingBotsActiveTimeFilterType
                            ?: RatingBotActiveTimeFilterType.ALL_BOTS,
                        profitFilterType = currentState().getUiModel()?.selectedRatingBotsProfitFilterType
                            ?: RatingBotsProfitFilterType.ALL_BOTS,
                        page = paging.nextKey.toString(),
                    ),
                    action = localAction,
                    showLoading = paging.isFirstPage,
                    onLoading = {
                        currentState().getUiModel()?.let { model ->
                            updateUiModel(model.copy(pagingState = paging.copy(isLoading = true)))
                        }
                    },
                    onError = {
                        currentState().getUiModel()?.let { model ->
                            updateUiModel(model.copy(pagingState = paging.copy(isError = true, isLoading = false)))
                        }
                    },
                    onSuccess = { success ->
                        val response = success.data as ProfitableBotsResponse?
                        val resultList = response?.profitableBots?.results
                        val isIdentical = response?.profitableBots?.lastPage == paging.nextKey.toString()
                        // Appends to the rows already shown; a filter change resets pagingState
                        // first, so rows of the old filter do not stay.
                        val items = SnapshotStateList<ProfitableBot>().apply { addAll(paging.items); addAll(resultList.orEmpty()) }
                        // Stop advancing once the server's lastPage equals the key just
                        // requested; e.g. lastPage "3" with nextKey 3 keeps nextKey at 3 and
                        // marks the end reached.
                        val pagedBotsModel = currentState().getUiModel()?.copy(
                            pagingState = paging.copy(
                                items = items,
                                isEmpty = items.isEmpty(),
                                endReached = isIdentical,
                                isLoading = false,
                                isError = false,
                                nextKey = if (isIdentical) paging.nextKey else paging.nextKey + 1,
                            ),
                            updateDataTime = response?.lastUpdateTime ?: "---"
                        )
                        setState(StickyState.Success(pagedBotsModel))
                    }
                )
            }

            is MartingaleRankingTabUiAction.SetMarketFilter -> {
                // Resets paging so the load starts again from the first page and does not append
                // to rows of the previous market.
                updateUiModel(
                    currentState().getUiModel()?.copy(
                        pagingState = PagingState(),
                        selectedMarket = localAction.selectedMarket,
                    )
                )
                // Sent after the update so the load reads the new market and the fresh paging from
                // state.
                sendAction(MartingaleRankingTabUiAction.GetRatingBots)
            }

            is MartingaleRankingTabUiAction.SetRankingFilterType -> {
                // Follows the same reset-then-reload order as the market filter, this time for the
                // sort order.
                updateUiModel(
                    currentState().getUiModel()?.copy(
                        pagingState = PagingState(),
                        selectedRankingTypeFilter = localAction.selectedRankingFilterType,
                    )
                )
                sendAction(MartingaleRankingTabUiAction.GetRatingBots)
            }

            is MartingaleRankingTabUiAction.SetRatingBotsFilter -> {
                // Both filter values are set in one copy, so the single reload below sees them
                // together.
                updateUiModel(
                    currentState().getUiModel()?.copy(
                        pagingState = PagingState(),
                        selectedRatingBotsActiveTimeFilterType = localAction.selectedRatingBotsActiveTimeFilterType,
                        selectedRatingBotsProfitFilterType = localAction.selectedRatingBotsProfitFilterType,
                    )
                )
                sendAction(MartingaleRankingTabUiAction.GetRatingBots)
            }

            // Resets only the active-time and profit filters to ALL_BOTS; the chosen market and
            // sort order stay as they are.
            MartingaleRankingTabUiAction.DeclineRatingBotsFilter -> {
                updateUiModel(
                    currentState().getUiModel()?.copy(
                        pagingState = PagingState(),
                        selectedRatingBotsActiveTimeFilterType = RatingBotActiveTimeFilterType.ALL_BOTS,
                        selectedRatingBotsProfitFilterType = RatingBotsProfitFilterType.ALL_BOTS,
                    )
                )
                sendAction(MartingaleRankingTabUiAction.GetRatingBots)
            }

            MartingaleRankingTabUiAction.Refresh -> {
                // Replaces the whole model with defaults. Unlike the filter actions, this also
                // drops the chosen market, the sort, both filters, the loaded rows and the update
                // time before reloading.
                updateUiModel(MartingaleRankingTabUiModel())
                // The reload then runs with every filter at its default value and requests the
                // first page.
                sendAction(MartingaleRankingTabUiAction.GetRatingBots)
            }

            is MartingaleRankingTabUiAction.CopyBot -> {
                // The create screen opens prefilled from the chosen profitable bot, and the stack
                // is popped up to and including the bots home route.
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Bots.CreateMartingaleBotNav(localAction.profitableBotId?.toString()),
                        popUpTo = NavRoutes.Bots.BotsHomeNav,
                        inclusive = true
                    )
                )
            }

        }
    }

}
