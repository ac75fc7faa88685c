/*
 * Drives the spot grid ranking tab by requesting pages of profitable spot grid bots through
 * GetProfitableBotsUseCase and merging them into SpotGridRankingTabUiModel. Each filter, reset or
 * refresh action first writes its new selections together with a fresh PagingState and then
 * dispatches GetRatingBots. GetRatingBots takes its query arguments and page key from the current
 * state, appends each successful page to the items already held and moves nextKey on by one.
 * CopyBot instead sets a navigation state to the bot creation route.
 */
package com.cytario.bot.presentation.ranking.tabs.spot_grid

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotsUseCase
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotsResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SpotGridRankingTabViewModel @Inject constructor(
    private val getProfitableBotsUseCase: GetProfitableBotsUseCase
) : BaseViewModel<SpotGridRankingTabUiModel, UiState<SpotGridRankingTabUiModel>, SpotGridRankingTabUiAction>(
    initialState = StickyState.Success(SpotGridRankingTabUiModel())
) {

    /**
     * The first page loads as soon as the view model is created, using the model defaults.
     */
    init {
        sendAction(SpotGridRankingTabUiAction.GetRatingBots)
    }

    override fun handleAction(action: SpotGridRankingTabUiAction) {
        when (action) {
            SpotGridRankingTabUiAction.GetRatingBots -> {
                // Every query argument is read from the current state when the action runs, so
                // updateModel must come before sendAction.
                val paging = currentState().uiModel?.pagingState ?: PagingState()
                // paging is captured once, so onLoading, onError and onSuccess all build on this
                // snapshot rather than on the latest state; showLoading is requested only for the
                // first page, while the paging flags are set on every request.
                collectFlow(
                    flow = getProfitableBotsUseCase.invoke(
                        BotType.SPOT_GRID,
                        currentState().uiModel?.selectedRankingTypeFilter
                            ?: RatingBotsSortType.SORT_BY_COPY_COUNT,
                        currentState().uiModel?.selectedMarket?.baseCoin?.symbol,
                        currentState().uiModel?.selectedMarket?.quoteCoin?.symbol,
                        currentState().uiModel?.selectedRatingBotsActiveTimeFilterType
                            ?: RatingBotActiveTimeFilterType.ALL_BOTS,
                        currentState().uiModel?.selectedRatingBotsProfitFilterType
                            ?: RatingBotsProfitFilterType.ALL_BOTS,
                        paging.nextKey.toString()
                    ),
                    action = action,
                    showLoading = paging.isFirstPage,
                    onLoading = { updateModel { it?.copy(pagingState = paging.copy(isLoading = true, isError = false)) } },
                    onError = { updateModel { it?.copy(pagingState = paging.copy(isLoading = false, isError = true)) } },
                    onSuccess = { result ->
                        val response = result.data as ProfitableBotsResponse?
                        val bots = response?.profitableBots?.results.orEmpty()
                        // The page just read is the last when the server's last page is reached.
                        val endReached = paging.nextKey >= (response?.profitableBots?.lastPage?.toIntOrNull() ?: paging.nextKey)
                        val items = SnapshotStateList<ProfitableBot>().apply { addAll(paging.items); addAll(bots) }
                        updateModel {
                            // A new PagingState is built, so flags not named here take their
                            // defaults and items is a new list of old plus new bots; with nextKey
                            // 2 and lastPage "5" endReached is false, with nextKey 5 it is true,
                            // and a missing or non-numeric lastPage always gives true, while
                            // nextKey still advances by one.
                            it?.copy(
                                pagingState = PagingState(items = items, isEmpty = items.isEmpty(), endReached = endReached, nextKey = paging.nextKey + 1),
                                updateDataTime = response?.lastUpdateTime ?: "---"
                            )
                        }
                    }
                )
            }

            is SpotGridRankingTabUiAction.SetMarketFilter -> {
                // Clearing the paging here makes the next request start again from the default
                // page key with an empty list.
                updateModel(
                    currentState().uiModel?.copy(
                        pagingState = PagingState(),
                        selectedMarket = action.selectedMarket
                    )
                )
                sendAction(SpotGridRankingTabUiAction.GetRatingBots)
            }

            is SpotGridRankingTabUiAction.SetRankingFilterType -> {
                updateModel(
                    currentState().uiModel?.copy(
                        pagingState = PagingState(),
                        selectedRankingTypeFilter = action.selectedRankingFilterType
                    )
                )
                sendAction(SpotGridRankingTabUiAction.GetRatingBots)
            }

            is SpotGridRankingTabUiAction.SetRatingBotsFilter -> {

                // Both filter types are replaced together, and the paging is reset so the old
                // results do not mix with the filtered ones.
                updateModel(
                    currentState().uiModel?.copy(
                        pagingState = PagingState(),
                        selectedRatingBotsActiveTimeFilterType = action.selectedRatingBotsActiveTimeFilterType,
                        selectedRatingBotsProfitFilterType = action.selectedRatingBotsProfitFilterType
                    )
                )

                sendAction(SpotGridRankingTabUiAction.GetRatingBots)

            }

            SpotGridRankingTabUiAction.DeclineRatingBotsFilter -> {
                updateModel(
                    currentState().uiModel?.copy(
                        pagingState = PagingState(),
                        selectedRatingBotsActiveTimeFilterType = RatingBotActiveTimeFilterType.ALL_BOTS,
                        selectedRatingBotsProfitFilterType = RatingBotsProfitFilterType.ALL_BOTS
                    )
                )

                sendAction(SpotGridRankingTabUiAction.GetRatingBots)
            }


            SpotGridRankingTabUiAction.Refresh -> {
                // Refresh replaces the whole model, so the market, sort and filter selections also
                // return to their defaults, not just the paging.
                updateModel(
                    SpotGridRankingTabUiModel()
                )
                sendAction(SpotGridRankingTabUiAction.GetRatingBots)
            }

            is SpotGridRankingTabUiAction.CopyBot -> {
                // The create screen opens prefilled from the chosen profitable bot.
                setState(
                    LooseState.Navigation(
                        NavRoutes.Bots.CreateSpotGridBotNav(action.profitableBotId),
                        NavRoutes.Bots.CreateSpotGridBotNav(action.profitableBotId),
                        true
                    )
                )
            }
        }
    }
}
