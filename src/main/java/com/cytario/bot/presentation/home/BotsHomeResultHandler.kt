/*
 * Turns one successful data result into the next state of the bots home screen, with the integer
 * branch deciding how the payload is read. Some branches only fire more actions on the view model
 * or write state themselves through updateState. Others build a StickyState.Success and return it
 * from invoke for the caller to use. Branches 2 to 5 share one paging pattern over one bot type's
 * paging state: they append the page's results to its item list, check whether the last page was
 * reached, and advance the page key.
 */
package com.cytario.bot.presentation.home

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.BotsDashboard
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotsResponse
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategyList
import com.cytario.services.bot.domain.entity.user.UserInfo

/**
 * Handles a successful [DataResult] for [BotsHomeViewModel]; [branch] selects which request the result belongs to.
 */
class BotsHomeResultHandler(
    val viewModel: BotsHomeViewModel,
    val branch: Int,
) : (Any?) -> Any? {

    /**
     * Branches 0 and 6 return Unit because they act on the view model directly. Every other branch
     * returns a StickyState.Success, or null when branches 2 to 5 or 7 find no current ui model.
     */
    override fun invoke(p1: Any?): Any? {
        // This cast throws if p1 is null or is not a DataResult.Success, so only success results
        // may be routed to this handler.
        val dataResult = p1 as DataResult.Success<*>
        return when (branch) {
            0 -> {
                // A null payload counts as logged out, because the check below only passes on
                // true.
                val item = dataResult.data as UserInfo?
                if (item?.isLoggedIn == true) {
                    viewModel.onAction(action = BotsHomeUiAction.LoadDashboard)
                } else {
                    // For a guest, every bot type's paging state is reset to an empty PagingState
                    // before any rating list is requested. If no ui model exists yet, the copy is
                    // null and Success carries null.
                    val uiModel = viewModel.currentState().uiModel?.copy(
                        spotGridPagingState = PagingState(isEmpty = true),
                        infinityGridPagingState = PagingState(isEmpty = true),
                        martingalePagingState = PagingState(isEmpty = true),
                        smartRebalancePagingState = PagingState(isEmpty = true),
                    )
                    viewModel.updateState(StickyState.Success(data = uiModel))

                    // Only the selected tab's rating list is requested, and nothing loads when
                    // there is no ui model or no selected tab. The when covers each BotType
                    // without an else, so a new BotType value forces a new action here.
                    viewModel.currentState().uiModel?.selectedBotsTabType?.let { matchedSelectedTab ->
                        val action = when (matchedSelectedTab) {
                            BotType.SPOT_GRID -> BotsHomeUiAction.GetSpotGridRatingBots
                            BotType.INFINITY_GRID -> BotsHomeUiAction.GetInfinityGridRatingBots
                            BotType.MARTINGALE -> BotsHomeUiAction.GetMartingaleRatingBots
                            BotType.SMART_REBALANCE -> BotsHomeUiAction.GetSmartRebalanceRatingBots
                        }
                        viewModel.onAction(action)
                    }
                }
                Unit
            }

            1 -> {
                // Branch 1 only swaps in the dashboard payload, null included, and keeps every
                // other field of the current model.
                val item = dataResult.data as BotsDashboard?

                val uiModel = viewModel.currentState().uiModel?.copy(
                    dashboard = item,
                )
                StickyState.Success(data = uiModel)
            }

            // Branch 2 handles one page of spot grid rating bots.
            2 -> {
                val item = dataResult.data as ProfitableBotsResponse?

                var updatePagingState: StickyState<BotsHomeUiModel?>? = null
                val matchedUiModel = viewModel.currentState().uiModel
                matchedUiModel?.let { uiModel ->
                    val pagingState = uiModel.spotGridPagingState

                    val results = item?.profitableBots?.results
                    val lastPage = item?.profitableBots?.lastPage
                    // lastPage arrives as a string, so the current key is turned into text to
                    // compare. For example, nextKey 3 with lastPage "3" marks the end, while
                    // lastPage "5" does not. A null lastPage never matches.
                    val isEndReached = lastPage == "${pagingState.nextKey}"

                    // The page is appended in place to the item list held by the current paging
                    // state. items is not passed to the copy below, which only changes the flags
                    // and the key.
                    pagingState.items.addAll(
                        elements = results ?: emptyList()
                    )
                    // The key is read before being advanced. With nextKey 3 and lastPage "5" the
                    // stored key becomes 4, while on the last page it stays 3.
                    val nextKey = pagingState.nextKey

                    // isEmpty reflects only this page's results, not the accumulated list, and a
                    // missing result list counts as empty. Both loading flags are cleared either
                    // way.
                    val updatedUiModel = viewModel.currentState().uiModel?.copy(
                        spotGridPagingState = uiModel.spotGridPagingState.copy(
                            isLoading = false,
                            isEmpty = results?.isEmpty() ?: true,
                            isLoadingMore = false,
                            isEndReached = isEndReached,
                            nextKey = if (isEndReached) nextKey else nextKey + 1,
                        ),
                    )
                    updatePagingState = StickyState.Success(data = updatedUiModel)
                }
                // This stays null when no ui model existed, in which case nothing was appended.
                updatePagingState
            }

            // Branch 3 runs the same paging steps as branch 2, applied to the infinity grid paging
            // state.
            3 -> {
                val item = dataResult.data as ProfitableBotsResponse?

                var updatePagingState: StickyState<BotsHomeUiModel?>? = null
                val matchedUiModel = viewModel.currentState().uiModel
                matchedUiModel?.let { uiModel ->
                    val pagingState = uiModel.infinityGridPagingState

                    val results = item?.profitableBots?.results
                    val lastPage = item?.profitableBots?.lastPage
                    val isEndReached = lastPage == "${pagingState.nextKey}"

                    pagingState.items.addAll(
                        elements = results ?: emptyList()
                    )
                    val nextKey = pagingState.nextKey

                    val updatedUiModel = viewModel.currentState().uiModel?.copy(
                        infinityGridPagingState = uiModel.infinityGridPagingState.copy(
                            isLoading = false,
                            isEmpty = results?.isEmpty() ?: true,
                            isLoadingMore = false,
                            isEndReached = isEndReached,
                            nextKey = if (isEndReached) nextKey else nextKey + 1,
                        ),
                    )
                    updatePagingState = StickyState.Success(data = updatedUiModel)
                }
                updatePagingState
            }

            // Branch 4 runs the same paging steps, applied to the martingale paging state.
            4 -> {
                val item = dataResult.data as ProfitableBotsResponse?

                var updatePagingState: StickyState<BotsHomeUiModel?>? = null
                val matchedUiModel = viewModel.currentState().uiModel
                matchedUiModel?.let { uiModel ->
                    val pagingState = uiModel.martingalePagingState

                    val results = item?.profitableBots?.results
                    val lastPage = item?.profitableBots?.lastPage
                    val isEndReached = lastPage == "${pagingState.nextKey}"

                    pagingState.items.addAll(
                        elements = results ?: emptyList()
                    )
                    val nextKey = pagingState.nextKey

                    val updatedUiModel = viewModel.currentState().uiModel?.copy(
                        martingalePagingState = uiModel.martingalePagingState.copy(
                            isLoading = false,
                            isEmpty = results?.isEmpty() ?: true,
                            isLoadingMore = false,
                            isEndReached = isEndReached,
                            nextKey = if (isEndReached) nextKey else nextKey + 1,
                        ),
                    )
                    updatePagingState = StickyState.Success(data = updatedUiModel)
                }
                updatePagingState
            }

            // Branch 5 runs the same paging steps, applied to the smart rebalance paging state.
            5 -> {
                val item = dataResult.data as ProfitableBotsResponse?

                var updatePagingState: StickyState<BotsHomeUiModel?>? = null
                val matchedUiModel = viewModel.currentState().uiModel
                matchedUiModel?.let { uiModel ->
                    val pagingState = uiModel.smartRebalancePagingState

                    val results = item?.profitableBots?.results
                    val lastPage = item?.profitableBots?.lastPage
                    val isEndReached = lastPage == "${pagingState.nextKey}"

                    pagingState.items.addAll(
                        elements = results ?: emptyList()
                    )
                    val nextKey = pagingState.nextKey

                    val updatedUiModel = viewModel.currentState().uiModel?.copy(
                        smartRebalancePagingState = uiModel.smartRebalancePagingState.copy(
                            isLoading = false,
                            isEmpty = results?.isEmpty() ?: true,
                            isLoadingMore = false,
                            isEndReached = isEndReached,
                            nextKey = if (isEndReached) nextKey else nextKey + 1,
                        ),
                    )
                    updatePagingState = StickyState.Success(data = updatedUiModel)
                }
                updatePagingState
            }

            6 -> {
                // Branch 6 ignores the payload and only asks the view model to check login again.
                viewModel.onAction(action = BotsHomeUiAction.CheckUserLoggedIn)
                Unit
            }

            7 -> {
                // A null payload leaves the rating strategies as an empty list.
                val item = dataResult.data as RatingActiveStrategyList?

                viewModel.currentState().uiModel?.let { uiModel ->
                    // Builds a fresh model that keeps only the active bots and the rating strategies
                    val updatedUiModel = BotsHomeUiModel(
                        activeBots = uiModel.activeBots,
                        ratingStrategies = item?.strategies ?: emptyList(),
                    )
                    // This is the value of let, so the branch yields null when there is no current
                    // ui model.
                    StickyState.Success(data = updatedUiModel)
                }
            }

            else -> {
                // Any branch number outside 0 to 7 lands here and reads the payload as UserInfo. A
                // null payload sets isUserLoggedIn to false.
                val item = dataResult.data as UserInfo?

                val updatedUiModel = viewModel.currentState().uiModel?.copy(
                    isUserLoggedIn = item?.isLoggedIn ?: false
                )
                StickyState.Success(data = updatedUiModel)
            }
        }
    }
}
