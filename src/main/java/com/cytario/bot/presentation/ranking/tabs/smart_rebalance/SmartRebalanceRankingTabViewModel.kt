package com.cytario.bot.presentation.ranking.tabs.smart_rebalance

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
class SmartRebalanceRankingTabViewModel @Inject constructor(
    private val getProfitableBotsUseCase: GetProfitableBotsUseCase,
) : BaseViewModel<SmartRebalanceRankingTabUiModel, UiState<SmartRebalanceRankingTabUiModel>, SmartRebalanceRankingTabUiAction>(
    StickyState.Success(SmartRebalanceRankingTabUiModel())
) {

    init {
        dispatch(SmartRebalanceRankingTabUiAction.GetRatingBots)
    }

    override fun onAction(action: SmartRebalanceRankingTabUiAction) {
        when (action) {
            SmartRebalanceRankingTabUiAction.GetRatingBots -> {
                // Each filter is read from the current state at dispatch time, so updateModel must
                // run before dispatch for a new filter to reach the request.
                launch(request = getProfitableBotsUseCase(
                    BotType.SMART_REBALANCE,
                    state().uiModel?.selectedRankingTypeFilter
                        ?: RatingBotsSortType.SORT_BY_COPY_COUNT,
                    state().uiModel?.selectedMarket?.baseCoin?.id,
                    state().uiModel?.selectedMarket?.quoteCoin?.id,
                    state().uiModel?.selectedRatingBotsActiveTimeFilterType
                        ?: RatingBotActiveTimeFilterType.ALL_BOTS,
                    state().uiModel?.selectedRatingBotsProfitFilterType
                        ?: RatingBotsProfitFilterType.ALL_BOTS,
                    state().uiModel?.pagingState?.nextKey.toString()
                ), action = action, actionLambda = {
                    when (it) {
                        is Result.Failure -> {}
                        Result.Loading -> {}
                        is Result.Success -> {
                            // This path replaces the paging state with the received page.
                            updateModel(
                                state().uiModel?.copy(
                                    pagingState = it.data.getPagingData<Any>(),
                                    updateDataTime = it.data.getUpdateDataTime(),
                                )
                            )
                        }
                    }
                }, onFailure = {
                    updateModel(
                        state().uiModel?.copy()
                    )
                }, onSuccess = {
                    updateModel(
                        state().uiModel?.copy(
                            pagingState = (it.data.getPagingData<Any>()).appendPage(
                                state().uiModel?.pagingState
                            ),
                            updateDataTime = it.data.getUpdateDataTime(),
                        )
                    )
                })
            }

            SmartRebalanceRankingTabUiAction.Refresh -> {
                // Replacing the whole model also drops the market, sort and filter choices back to
                // their defaults, not only the loaded pages.
                updateModel(SmartRebalanceRankingTabUiModel())
                dispatch(SmartRebalanceRankingTabUiAction.GetRatingBots)
            }

            is SmartRebalanceRankingTabUiAction.CopyBot -> {
                // popUpTo with inclusive removes the bots home entry from the back stack as well.
                emit(
                    LooseState.Navigation(
                        route = NavRoutes.Bots.CreateSmartRebalanceBotNav(null),
                        popUpTo = NavRoutes.Bots.BotsHomeNav,
                        inclusive = true
                    )
                )
            }

            is SmartRebalanceRankingTabUiAction.SetMarketFilter -> {
                // Paging is cleared so the following request starts from the first page.
                updateModel(
                    state().uiModel?.copy(
                        pagingState = PagingState<Any>(),
                        selectedMarket = action.selectedMarket
                    )
                )
                dispatch(SmartRebalanceRankingTabUiAction.GetRatingBots)
            }

            is SmartRebalanceRankingTabUiAction.SetRankingFilterType -> {
                updateModel(
                    state().uiModel?.copy(
                        pagingState = PagingState<Any>(),
                        selectedRankingTypeFilter = action.selectedRankingFilterType
                    )
                )
                dispatch(SmartRebalanceRankingTabUiAction.GetRatingBots)
            }

            is SmartRebalanceRankingTabUiAction.SetRatingBotsFilter -> {
                updateModel(
                    state().uiModel?.copy(
                        pagingState = PagingState<Any>(),
                        selectedRatingBotsProfitFilterType = action.selectedRatingBotsProfitFilterType,
                        selectedRatingBotsActiveTimeFilterType = action.selectedRatingBotsActiveTimeFilterType
                    )
                )
                dispatch(SmartRebalanceRankingTabUiAction.GetRatingBots)
            }

            // Resets only the profit and active time filters; market and sort choice are kept.
            SmartRebalanceRankingTabUiAction.DeclineRatingBotsFilter -> {
                updateModel(
                    state().uiModel?.copy(
                        pagingState = PagingState<Any>(),
                        selectedRatingBotsProfitFilterType = RatingBotsProfitFilterType.ALL_BOTS,
                        selectedRatingBotsActiveTimeFilterType = RatingBotActiveTimeFilterType.ALL_BOTS,
                    )
                )
                dispatch(SmartRebalanceRankingTabUiAction.GetRatingBots)
            }
        }
    }
}
