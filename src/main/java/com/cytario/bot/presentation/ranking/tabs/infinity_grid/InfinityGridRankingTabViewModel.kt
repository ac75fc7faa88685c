/*
 * Drives the infinity grid ranking tab. Each user choice arrives as an action and is written into
 * the current model. A GetRatingBots action follows, which builds the profitable-bots request from
 * that model and collects its result into state. Changing the market, sort or filters empties the
 * paging state, so the list starts again from the first page, while GetRatingBots sent on its own
 * pages onward. Copying a bot fetches nothing; it switches state to a navigation to the create
 * screen.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.ui.viewmodel.getUiModel
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Starts in a success state that holds a default model, so the screen and its filters can be shown
 * before any data arrives.
 */
@HiltViewModel
class InfinityGridRankingTabViewModel @Inject constructor(private val getProfitableBotsUseCase: GetProfitableBotsUseCase) :
    BaseViewModel<InfinityGridRankingTabUiModel, UiState<InfinityGridRankingTabUiModel>, InfinityGridRankingTabUiAction>(
        StickyState.Success(InfinityGridRankingTabUiModel())
    ) {

    init {
        // Loads the first page as soon as the view model is created.
        sendAction(InfinityGridRankingTabUiAction.GetRatingBots)
    }

    override fun handleAction(action: InfinityGridRankingTabUiAction) {
        // For GetRatingBots, each request argument falls back to a default when the model is
        // missing. For example, a null sort choice is sent as SORT_BY_COPY_COUNT, not as the
        // model's ROI default. The loading indicator shows unless pagingState reports isFirstPage
        // as false, so later pages load without it. Both result callbacks go through
        // PagingStateMapper and differ only in the 0 or 1 passed, and state is set only when the
        // mapper yields a value.
        when (action) {
            is InfinityGridRankingTabUiAction.GetRatingBots -> collectFlow(
                getProfitableBotsUseCase(
                    type = BotType.INFINITY_GRID,
                    sortType = currentState.getUiModel()?.selectedRankingTypeFilter ?: RatingBotsSortType.SORT_BY_COPY_COUNT,
                    baseCoin = currentState.getUiModel()?.selectedMarket?.baseCoin?.symbol,
                    quoteCoin = currentState.getUiModel()?.selectedMarket?.quoteCoin?.symbol,
                    activeTimeFilterType = currentState.getUiModel()?.selectedRatingBotsActiveTimeFilterType
                        ?: RatingBotActiveTimeFilterType.ALL_BOTS,
                    profitFilterType = currentState.getUiModel()?.selectedRatingBotsProfitFilterType ?: RatingBotsProfitFilterType.ALL_BOTS,
                    page = currentState.getUiModel()?.pagingState?.nextKey.toString()
                ),
                action = action,
                showLoading = currentState.getUiModel()?.pagingState?.isFirstPage != false,
                onError = { PagingStateMapper(this, 0)(it)?.let(::setState) },
                onSuccess = { PagingStateMapper(this, 1)(it)?.let(::setState) },
            )

            is InfinityGridRankingTabUiAction.SetMarketFilter -> {
                // The new market is stored with an empty paging state, so the fetch below starts
                // from the first page instead of appending to the old market's list.
                updateModel(
                    currentState.getUiModel()
                        ?.copy(selectedMarket = action.selectedMarket, pagingState = PagingState())
                )
                // Sent after the update so that the request reads the new market from
                // currentState.
                sendAction(InfinityGridRankingTabUiAction.GetRatingBots)
            }

            is InfinityGridRankingTabUiAction.SetRankingFilterType -> {
                // Same pattern as the market filter: store the sort, empty the pages, then
                // refetch.
                updateModel(
                    currentState.getUiModel()
                        ?.copy(selectedRankingTypeFilter = action.selectedRankingFilterType, pagingState = PagingState())
                )
                sendAction(InfinityGridRankingTabUiAction.GetRatingBots)
            }

            InfinityGridRankingTabUiAction.Refresh -> {
                // Replaces the whole model with defaults, so a refresh also drops the chosen
                // market, sort and filters, not just the loaded pages.
                updateModel(InfinityGridRankingTabUiModel())
                sendAction(InfinityGridRankingTabUiAction.GetRatingBots)
            }

            is InfinityGridRankingTabUiAction.SetRatingBotsFilter -> {
                // Both filters change in one update, so only one refetch is sent for the pair.
                updateModel(
                    currentState.getUiModel()
                        ?.copy(
                            selectedRatingBotsActiveTimeFilterType = action.selectedRatingBotsActiveTimeFilterType,
                            selectedRatingBotsProfitFilterType = action.selectedRatingBotsProfitFilterType, pagingState = PagingState()
                        )
                )
                sendAction(InfinityGridRankingTabUiAction.GetRatingBots)
            }

            InfinityGridRankingTabUiAction.DeclineRatingBotsFilter -> {
                // Resets only the two filters to ALL_BOTS and empties the pages; the chosen market
                // and sort stay as they are.
                updateModel(
                    currentState.getUiModel()
                        ?.copy(
                            selectedRatingBotsActiveTimeFilterType = RatingBotActiveTimeFilterType.ALL_BOTS,
                            selectedRatingBotsProfitFilterType = RatingBotsProfitFilterType.ALL_BOTS, pagingState = PagingState()
                        )
                )
                sendAction(InfinityGridRankingTabUiAction.GetRatingBots)
            }

            is InfinityGridRankingTabUiAction.CopyBot -> {
                // The create screen opens prefilled from the chosen profitable bot.
                setState(
                    LooseState.Navigation(
                        NavRoutes.Bots.CreateInfinityGridBotNav(action.profitableBotId),
                        NavRoutes.Bots.CreateInfinityGridBotNav(action.profitableBotId),
                        true
                    )
                )
            }
        }
    }
}
