package com.cytario.bot.presentation.ranking.tabs.martingale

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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MartingaleRankingTabViewModel @Inject constructor(
    private val profitableBotsUseCase: GetProfitableBotsUseCase,
) : BaseViewModel<MartingaleRankingTabUiModel, UiState<MartingaleRankingTabUiModel>, MartingaleRankingTabUiAction>(
    stickyState = StickyState.Success(MartingaleRankingTabUiModel()),
) {

    init {
        // Loads the first page as soon as the view model is created, using the default filters of
        // an empty model.
        sendAction(MartingaleRankingTabUiAction.GetRatingBots)
    }

    override fun handleAction(action: MartingaleRankingTabUiAction) {

        val localAction = action

        when (localAction) {

            MartingaleRankingTabUiAction.GetRatingBots -> {
                // Every parameter is read from the state at dispatch time, so filter actions must
                // update the model before sending GetRatingBots.
                launchRequest(
                    request = profitableBotsUseCase(
                        botType = BotType.MARTINGALE,
                        sortType = currentState().getUiModel()?.rankingTypeFilter
                            ?: RatingBotsSortType.SORT_BY_COPY_COUNT,
                        baseCoin = currentState().getUiModel()?.selectedMarket?.baseCoin?.symbol,
                        quoteCoin = currentState().getUiModel()?.selectedMarket?.quoteCoin?.symbol,
                        activeBotTimeFilterType = currentState().getUiModel()?.activeTimeFilter
                            ?: RatingBotActiveTimeFilterType.ALL_BOTS,
                        profitableBotFilterType = currentState().getUiModel()?.profitFilter
                            ?: RatingBotsProfitFilterType.ALL_BOTS,
                        page = currentState().getUiModel()?.pagingState?.nextKey.toString(),
                    ),
                    onLoading = {
                        currentState().getUiModel()?.let { model ->
                            StickyState.Success(
                                model.copyWith(
                                    pagingState = model.pagingState.copy(isNextPageLoading = true),
                                )
                            )
                        }
                    },
                    subsequentAction = localAction,
                    onError = {
                        currentState().getUiModel()?.let { model ->
                            StickyState.Success(
                                currentState().getUiModel()?.copyWith(
                                    pagingState = model.pagingState.copy(
                                        isErrorOnLoadNextPage = true,
                                        isNextPageLoading = false,
                                    ),
                                )
                            )
                        }
                    },
                    onSuccess = { success ->
                        currentState().getUiModel()
                            ?.let { uiModel -> uiModel.pagingState to success.data?.profitableBots?.results }
                            ?.let { (pagingState, resultList) ->
                                val isIdentical =
                                    success.data?.profitableBots?.lastPage == pagingState.nextKey.toString()
                                // Appends in place to the current items list, so each successful
                                // page accumulates onto the rows already shown; a filter change
                                // must reset pagingState first or old rows stay.
                                pagingState.items.addAll(resultList ?: emptyList())

                                // in this section we are going to get the last loaded paginator and raise it for next page request
                                var temp = pagingState.nextKey
                                // Stop advancing once the server's lastPage equals the key just
                                // requested; e.g. lastPage "3" with nextKey 3 keeps nextKey at 3
                                // and marks reachedEnd.
                                if (!isIdentical)
                                    temp += 1

                                // Re-reads the current model so filters changed while the request
                                // ran are kept, while pagingState comes from the snapshot taken
                                // above.
                                val pagedBotsModel = currentState().getUiModel()?.let { model ->
                                    model.copyWith(
                                        pagingState = pagingState.copy(
                                            isEmpty = resultList.isNullOrEmpty(),
                                            reachedEnd = isIdentical,
                                            isNextPageLoading = false,
                                            isErrorOnLoadNextPage = false,
                                            nextKey = temp,
                                        ),
                                        lastUpdate = success.data?.lastUpdateTime ?: "---"
                                    )
                                }

                                // Null when no model exists, mirroring the other callbacks that
                                // also yield nothing without a model.
                                StickyState.Success(pagedBotsModel)
                            }
                    }
                )
            }

            is MartingaleRankingTabUiAction.SetMarketFilter -> {
                // Resetting pagingState clears accumulated items and the page key, so the next
                // request starts from the first page of the new market.
                updateUiModel(
                    currentState().getUiModel()?.copyWith(
                        pagingState = PagingState(),
                        selectedMarket = localAction.market,
                    )
                )
                sendAction(MartingaleRankingTabUiAction.GetRatingBots)
            }

            is MartingaleRankingTabUiAction.SetRankingFilterType -> {
                // Same reset as the market filter: a new sort order must not append to rows loaded
                // under the old order.
                updateUiModel(
                    currentState().getUiModel()?.copyWith(
                        pagingState = PagingState(),
                        rankingTypeFilter = localAction.sortType,
                    )
                )
                sendAction(MartingaleRankingTabUiAction.GetRatingBots)
            }

            is MartingaleRankingTabUiAction.SetRatingBotsFilter -> {
                // Both filters change together and paging restarts so results from the previous
                // filter are dropped.
                updateUiModel(
                    currentState().getUiModel()?.copyWith(
                        pagingState = PagingState(),
                        activeTimeFilter = localAction.activeTimeFilter,
                        profitFilter = localAction.profitFilter,
                    )
                )
                sendAction(MartingaleRankingTabUiAction.GetRatingBots)
            }

            // Restores both filters to ALL_BOTS but keeps the market and sort choice, unlike
            // Refresh.
            MartingaleRankingTabUiAction.DeclineRatingBotsFilter -> {
                updateUiModel(
                    currentState().getUiModel()?.copyWith(
                        pagingState = PagingState(),
                        activeTimeFilter = RatingBotActiveTimeFilterType.ALL_BOTS,
                        profitFilter = RatingBotsProfitFilterType.ALL_BOTS,
                    )
                )
                sendAction(MartingaleRankingTabUiAction.GetRatingBots)
            }

            MartingaleRankingTabUiAction.Refresh -> {
                // Replaces the whole model, so market, sort and filters also fall back to defaults
                // before reloading.
                updateUiModel(MartingaleRankingTabUiModel())
                sendAction(MartingaleRankingTabUiAction.GetRatingBots)
            }

            is MartingaleRankingTabUiAction.CopyBot -> {
                // CopyBot's payload is not used; the create screen opens with null and the stack
                // is popped up to and including the bots home route.
                sendLooseState(
                    looseState = LooseState.Navigation(
                        route = NavRoutes.Bots.CreateMartingaleBotNav(null),
                        popUpToRoute = NavRoutes.Bots.BotsHomeNav,
                        isPopUpToInclusive = true
                    )
                )
            }

        }
    }

}
