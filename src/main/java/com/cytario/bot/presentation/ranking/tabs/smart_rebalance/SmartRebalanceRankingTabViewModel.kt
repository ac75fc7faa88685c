/*
 * View model for the smart rebalance ranking tab, which pages through profitable smart rebalance
 * bots. Every action passes through onAction. Filter actions first write the new filter into the
 * model together with a fresh PagingState, then dispatch GetRatingBots. GetRatingBots builds the
 * request from whatever the model holds at that moment, so a filter change always takes effect
 * before the fetch starts. Results are appended page by page, and the paging flags record whether
 * the end was reached or the load failed.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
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
 * Starts as StickyState.Success holding a default model, so the filters and paging have values
 * before the first request.
 */
@HiltViewModel
class SmartRebalanceRankingTabViewModel @Inject constructor(
    private val getProfitableBotsUseCase: GetProfitableBotsUseCase,
) : BaseViewModel<SmartRebalanceRankingTabUiModel, UiState<SmartRebalanceRankingTabUiModel>, SmartRebalanceRankingTabUiAction>(
    StickyState.Success(SmartRebalanceRankingTabUiModel())
) {

    init {
        // The first page loads as soon as the view model is created.
        dispatch(SmartRebalanceRankingTabUiAction.GetRatingBots)
    }

    override fun onAction(action: SmartRebalanceRankingTabUiAction) {
        when (action) {
            SmartRebalanceRankingTabUiAction.GetRatingBots -> {
                // The paging state is captured once here; onError and onSuccess both build on this
                // snapshot rather than on the state current when the response arrives.
                val paging = currentState().uiModel?.pagingState ?: PagingState()
                // The page number is sent as the string form of nextKey, and the loading indicator
                // is shown only for the first page. On error the loaded items are kept and only
                // isLoading and isError change. On success a new list holds the old items followed
                // by the new results, and nextKey moves up by one. endReached compares nextKey
                // with lastPage: with nextKey 1 and lastPage "3", 1 >= 3 is false; with nextKey 3
                // it is true. A missing or non-numeric lastPage falls back to nextKey itself, so
                // the end counts as reached.
                collectFlow(getProfitableBotsUseCase(
                    BotType.SMART_REBALANCE,
                    currentState().uiModel?.selectedRankingTypeFilter
                        ?: RatingBotsSortType.SORT_BY_COPY_COUNT,
                    currentState().uiModel?.selectedMarket?.baseCoin?.symbol,
                    currentState().uiModel?.selectedMarket?.quoteCoin?.symbol,
                    currentState().uiModel?.selectedRatingBotsActiveTimeFilterType
                        ?: RatingBotActiveTimeFilterType.ALL_BOTS,
                    currentState().uiModel?.selectedRatingBotsProfitFilterType
                        ?: RatingBotsProfitFilterType.ALL_BOTS,
                    paging.nextKey.toString()
                ), action = action, showLoading = paging.isFirstPage, onError = {
                    updateModel(
                        currentState().uiModel?.copy(pagingState = paging.copy(isLoading = false, isError = true))
                    )
                }, onSuccess = {
                    // The received page is appended to the pages shown.
                    val response = it.data as ProfitableBotsResponse?
                    val page = response?.profitableBots
                    val items = SnapshotStateList<ProfitableBot>().apply { addAll(paging.items); addAll(page?.results.orEmpty()) }
                    updateModel(
                        currentState().uiModel?.copy(
                            pagingState = PagingState(
                                items = items,
                                isEmpty = items.isEmpty(),
                                endReached = paging.nextKey >= (page?.lastPage?.toIntOrNull() ?: paging.nextKey),
                                nextKey = paging.nextKey + 1,
                            ),
                            updateDataTime = response?.lastUpdateTime,
                        )
                    )
                })
            }

            SmartRebalanceRankingTabUiAction.Refresh -> {
                // A fresh default model also resets the market to null and the sort back to ROI
                // value, not just the pages.
                updateModel(SmartRebalanceRankingTabUiModel())
                dispatch(SmartRebalanceRankingTabUiAction.GetRatingBots)
            }

            is SmartRebalanceRankingTabUiAction.CopyBot -> {
                // The create screen opens prefilled from the chosen profitable bot; popUpTo with
                // inclusive removes the bots home entry from the back stack as well.
                setState(
                    LooseState.Navigation(
                        route = NavRoutes.Bots.CreateSmartRebalanceBotNav(action.profitableBotId?.toString()),
                        popUpTo = NavRoutes.Bots.BotsHomeNav,
                        inclusive = true
                    )
                )
            }

            is SmartRebalanceRankingTabUiAction.SetMarketFilter -> {
                // Replacing pagingState makes the following load start at the first page and keeps
                // old results from being appended to.
                updateModel(
                    currentState().uiModel?.copy(
                        pagingState = PagingState(),
                        selectedMarket = action.selectedMarket
                    )
                )
                // Dispatched after updateModel so that the request reads the new market.
                dispatch(SmartRebalanceRankingTabUiAction.GetRatingBots)
            }

            is SmartRebalanceRankingTabUiAction.SetRankingFilterType -> {
                // Same reset as for the market filter, so the new sort order starts from the first
                // page.
                updateModel(
                    currentState().uiModel?.copy(
                        pagingState = PagingState(),
                        selectedRankingTypeFilter = action.selectedRankingFilterType
                    )
                )
                dispatch(SmartRebalanceRankingTabUiAction.GetRatingBots)
            }

            is SmartRebalanceRankingTabUiAction.SetRatingBotsFilter -> {
                // Both rating filters change in one copy, so the reload uses the pair together.
                updateModel(
                    currentState().uiModel?.copy(
                        pagingState = PagingState(),
                        selectedRatingBotsProfitFilterType = action.selectedRatingBotsProfitFilterType,
                        selectedRatingBotsActiveTimeFilterType = action.selectedRatingBotsActiveTimeFilterType
                    )
                )
                dispatch(SmartRebalanceRankingTabUiAction.GetRatingBots)
            }

            SmartRebalanceRankingTabUiAction.DeclineRatingBotsFilter -> {
                // Only the two rating filters go back to ALL_BOTS; the market and sort stay as
                // they were.
                updateModel(
                    currentState().uiModel?.copy(
                        pagingState = PagingState(),
                        selectedRatingBotsProfitFilterType = RatingBotsProfitFilterType.ALL_BOTS,
                        selectedRatingBotsActiveTimeFilterType = RatingBotActiveTimeFilterType.ALL_BOTS,
                    )
                )
                dispatch(SmartRebalanceRankingTabUiAction.GetRatingBots)
            }
        }
    }
}
