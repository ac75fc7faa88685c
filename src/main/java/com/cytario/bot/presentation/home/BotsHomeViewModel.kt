/*
 * Drives the bots home screen by turning each BotsHomeUiAction into a state update, a navigation
 * event, or a flow collection from one of four use cases. Results of collected flows go to
 * BotsHomeResultHandler or BotsHomeActionHandler objects, each built with this view model and an
 * integer selector, and these apply the outcome to state. The screen model is read from
 * currentState.data, which initialState fills with a default BotsHomeUiModel. Refresh resets all
 * four paging states and then sends the fetch action for the selected tab back through
 * handleAction.
 */
package com.cytario.bot.presentation.home

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.services.bot.domain.usecase.GetBotsDashboardUseCase
import com.cytario.services.bot.domain.usecase.GetUserInfoUseCase
import com.cytario.services.bot.domain.usecase.rating.GetActiveRatingStrategiesUseCase
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotsUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class
/**
 * Hilt supplies the four use cases, and the screen starts from the shared initialState.
 */
BotsHomeViewModel @Inject constructor(
    val userInfoUseCase: GetUserInfoUseCase,
    val dashboardUseCase: GetBotsDashboardUseCase,
    val profitableBotsUseCase: GetProfitableBotsUseCase,
    val activeRatingStrategiesUseCase: GetActiveRatingStrategiesUseCase
) : BaseViewModel<BotsHomeUiModel, UiState<BotsHomeUiModel>, BotsHomeUiAction>(initialState) {
    // Single dispatch point for every UI action; each branch either changes state directly or
    // starts a flow collection.
    override fun handleAction(action: BotsHomeUiAction) {
        when (action) {
            // Login check runs silently: it touches neither the success state nor the loading
            // indicator. Both its result and its failure go to result handlers, each with a
            // different selector.
            BotsHomeUiAction.CheckUserLoggedIn -> collectFlow(
                action = action,
                flow = userInfoUseCase.getUserInfo(),
                updateSuccessState = false,
                updateLoading = false,
                handleFailure = BotsHomeResultHandler(this, 0),
                handleResult = BotsHomeResultHandler(this, 8)
            )

            // Login sends a navigation event to the mobile authentication route, with that same
            // route passed as both arguments.
            BotsHomeUiAction.LoginButtonClicked -> updateState(
                LooseState.Navigation(
                    NavRoutes.AuthenticationNav.Mobile,
                    NavRoutes.AuthenticationNav.Mobile
                )
            )

            is BotsHomeUiAction.CreateBotButtonClicked -> {
                throw NullPointerException()
            }

            is BotsHomeUiAction.LoadDashboard -> {
                // Dashboard loading turns on the shared loading indicator. The rating fetches
                // below pass updateLoading = false and supply their own handleLoading handlers
                // instead.
                collectFlow(
                    action = action,
                    flow = dashboardUseCase.getBotsDashboard(),
                    updateLoading = true,
                    handleError = BotsHomeActionHandler(this, 4),
                    handleResult = BotsHomeResultHandler(this, 1)
                )
            }

            is BotsHomeUiAction.ShowStrategyTutorial -> {
                // Opening the tutorial sheet also records which bot type it was opened for.
                updateUiModel(currentState.data?.copy(strategyTutorialsBottomSheetState = BottomSheetValue.Expanded, strategyTutorialsTargetBotType = action.targetBotType))
            }

            // Dismissing collapses the sheet but leaves strategyTutorialsTargetBotType as it was.
            BotsHomeUiAction.DismissStrategyTutorial -> {
                updateUiModel(currentState.data?.copy(strategyTutorialsBottomSheetState = BottomSheetValue.Collapsed))
            }

            is BotsHomeUiAction.SetActiveBotsAsState -> updateState(StickyState.Success(currentState.data?.copy(
                activeBots = action.activeBots
            )))

            is BotsHomeUiAction.ChangeSelectedBotTab -> {
                val uiModel = currentState.data
                val selectedBotsTabType = uiModel?.selectedBotsTabType
                // A new model is written only when data exists and the tab really changes, so
                // reselecting the current tab emits no new state.
                if (uiModel != null && selectedBotsTabType!=action.botType){
                    updateUiModel(uiModel.copy( selectedBotsTabType = action.botType))
                }
            }

            is BotsHomeUiAction.GetSpotGridRatingBots -> collectFlow(
                action = action,
                flow = profitableBotsUseCase(
                    type = BotType.SPOT_GRID,
                    title = null,
                    symbol = null,
                    isLiked = null,
                    lastActiveTime = RatingBotActiveTimeFilterType.ALL_BOTS,
                    profitFilterType = RatingBotsProfitFilterType.ALL_BOTS,
                    pageKey = currentState.data?.spotGridPagingState?.nextKey.toString()
                ),
                updateLoading = false,
                handleError = BotsHomeActionHandler(this, 5),
                handleLoading = BotsHomeActionHandler(this, 6),
                handleResult = BotsHomeResultHandler(this, 2)
            )

            // The four rating fetches differ only in bot type, paging state and handler selectors.
            // The filters are fixed to all bots, with no title, symbol or liked filter, and each
            // page key is taken from that type's own nextKey.
            BotsHomeUiAction.GetInfinityGridRatingBots -> collectFlow(
                action = action,
                flow = profitableBotsUseCase(
                    type = BotType.INFINITY_GRID,
                    title = null,
                    symbol = null,
                    isLiked = null,
                    lastActiveTime = RatingBotActiveTimeFilterType.ALL_BOTS,
                    profitFilterType = RatingBotsProfitFilterType.ALL_BOTS,
                    pageKey = currentState.data?.infinityGridPagingState?.nextKey.toString()
                ),
                updateLoading = false,
                handleError = BotsHomeActionHandler(this, 7),
                handleLoading = BotsHomeActionHandler(this, 8),
                handleResult = BotsHomeResultHandler(this, 3)
            )

            BotsHomeUiAction.GetMartingaleRatingBots -> collectFlow(
                action = action,
                flow = profitableBotsUseCase(
                    type = BotType.MARTINGALE,
                    title = null,
                    symbol = null,
                    isLiked = null,
                    lastActiveTime = RatingBotActiveTimeFilterType.ALL_BOTS,
                    profitFilterType = RatingBotsProfitFilterType.ALL_BOTS,
                    pageKey = currentState.data?.martingalePagingState?.nextKey.toString()
                ),
                updateLoading = false,
                handleError = BotsHomeActionHandler(this, 9),
                handleLoading = BotsHomeActionHandler(this, 10),
                handleResult = BotsHomeResultHandler(this, 4)
            )

            BotsHomeUiAction.GetSmartRebalanceRatingBots -> collectFlow(
                action = action,
                flow = profitableBotsUseCase(
                    type = BotType.SMART_REBALANCE,
                    title = null,
                    symbol = null,
                    isLiked = null,
                    lastActiveTime = RatingBotActiveTimeFilterType.ALL_BOTS,
                    profitFilterType = RatingBotsProfitFilterType.ALL_BOTS,
                    pageKey = currentState.data?.smartRebalancePagingState?.nextKey.toString()
                ),
                updateLoading = false,
                handleError = BotsHomeActionHandler(this, 11),
                handleLoading = BotsHomeActionHandler(this, 12),
                handleResult = BotsHomeResultHandler(this, 5)
            )

            // Refresh does nothing while data is null. The reset comes first so the following
            // fetch reads its page key from the new first-page state. Only the selected tab is
            // fetched; the other three stay in their reset loading state until their own fetch
            // actions are sent.
            BotsHomeUiAction.Refresh -> currentState.data?.let { uiModel ->
                updateUiModel(
                    uiModel.copy(
                        spotGridPagingState = PagingState(isLoading = true, isFirstPage = true),
                        infinityGridPagingState = PagingState(isLoading = true, isFirstPage = true),
                        martingalePagingState = PagingState(isLoading = true, isFirstPage = true),
                        smartRebalancePagingState = PagingState(isLoading = true, isFirstPage = true),
                    )
                )
                // For example, with MARTINGALE selected only GetMartingaleRatingBots is sent.
                sendAction(
                    when (uiModel.selectedBotsTabType) {
                        BotType.SPOT_GRID -> BotsHomeUiAction.GetSpotGridRatingBots
                        BotType.INFINITY_GRID -> BotsHomeUiAction.GetInfinityGridRatingBots
                        BotType.MARTINGALE -> BotsHomeUiAction.GetMartingaleRatingBots
                        BotType.SMART_REBALANCE -> BotsHomeUiAction.GetSmartRebalanceRatingBots
                    }
                )
            }

            is BotsHomeUiAction.NavigateToCreateBot -> {
                // Each create route carries the profitable bot id the new bot is based on.
                val route = when(action.botType){
                    BotType.SPOT_GRID -> NavRoutes.Bots.CreateSpotGridBotNav(action.profitableBotId)
                    BotType.INFINITY_GRID -> NavRoutes.Bots.CreateInfinityGridBotNav(action.profitableBotId)
                    BotType.MARTINGALE -> NavRoutes.Bots.CreateMartingaleBotNav(action.profitableBotId)
                    BotType.SMART_REBALANCE -> NavRoutes.Bots.CreateSmartRebalanceBotNav(action.profitableBotId)
                }
                // The destination itself is passed as popUpToRoute with inclusive set.
                updateState(
                    LooseState.Navigation(
                        destination = route,
                        popUpToRoute = route,
                        inclusive = true
                    )
                )
            }

            // Active rating strategies use collectFlow's default loading options; both result and
            // failure are passed to result handlers.
            BotsHomeUiAction.GetActiveRatingStrategies -> collectFlow(
                action = action,
                flow = activeRatingStrategiesUseCase(),
                handleResult = BotsHomeResultHandler(this, 7),
                handleFailure = BotsHomeResultHandler(this, 6)
            )
        }
    }
}
