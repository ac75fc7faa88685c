/*
 * Drives the bot ranking screen through three actions. A load collects the rating-strategies use
 * case. On success it stores the strategies and the first bot type whose active bot appears among
 * them, which resolveBotType finds by matching ids. A tab change replaces only the selected type.
 * A copy click picks the create route for the clicked bot's type, carrying that bot's id, and
 * emits it as a navigation state.
 */
package com.cytario.bot.presentation.ranking

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategy
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategyList
import com.cytario.services.bot.domain.usecase.rating.GetActiveRatingStrategiesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Starts as a Success holding a default model, so a tab change sent before any load still finds a
 * model to copy.
 */
@HiltViewModel
class BotsRankingMainViewModel@Inject constructor(
    private val getActiveRatingStrategiesUseCase: GetActiveRatingStrategiesUseCase
) : BaseViewModel<BotsRankingMainUiModel, UiState<BotsRankingMainUiModel>, BotsRankingMainUiAction>(initialState = StickyState.Success(
    BotsRankingMainUiModel()
)) {
    override fun handleAction(action: BotsRankingMainUiAction) {
        // In the load branch, null data gives an empty strategy list, so firstActiveBotType falls
        // back to SPOT_GRID. If the current state has no model, a fresh model is built, which
        // resets the selected tab to SPOT_GRID.
        when(action){
            is BotsRankingMainUiAction.GetActiveRatingStrategies -> {
                // A successful load replaces the strategies and first active bot type, and keeps
                // the selected tab as it was.
                collectFlow(getActiveRatingStrategiesUseCase(),
                    action = action,
                    onSuccess = { result ->
                        val strategies = (result.data as RatingActiveStrategyList?)?.strategies ?: emptyList()

                        val firstActiveBotType = resolveBotType(
                            bots = action.activeBots,
                            strategies = strategies
                        )

                        setState(StickyState.Success(
                            currentState().uiModel?.copy(
                                activeRatingBots = strategies,
                                firstActiveBotType = firstActiveBotType
                            ) ?: BotsRankingMainUiModel(
                                activeRatingBots = strategies,
                                firstActiveBotType = firstActiveBotType
                            )
                        ))
                    }
                )
            }
            is BotsRankingMainUiAction.ChangeSelectedBotTab -> {
                // When the current state holds no model, the tab change is dropped rather than
                // building a new model.
                val model = currentState().uiModel ?: return

                // Selecting the tab that is already selected returns before updateUiModel is
                // called.
                if (model.selectedBotsTabType == action.tabType) return
                updateUiModel(
                    model.copy(
                        selectedBotsTabType = action.tabType
                    )
                )
            }
            is BotsRankingMainUiAction.HandleCopyBotClicked -> {
                val profitableBotId = action.profitableBotId

                // The when has no else branch, so a new BotType entry will not compile until it
                // gets a create route here.
                val route: NavRoutes = when (action.botType) {
                    BotType.SPOT_GRID ->        NavRoutes.Bots.CreateSpotGridBotNav(profitableBotId)
                    BotType.INFINITY_GRID ->    NavRoutes.Bots.CreateInfinityGridBotNav(profitableBotId)
                    BotType.MARTINGALE ->       NavRoutes.Bots.CreateMartingaleBotNav(profitableBotId)
                    BotType.SMART_REBALANCE ->  NavRoutes.Bots.CreateSmartRebalanceBotNav(profitableBotId)
                }
                // Navigation goes out as a LooseState, unlike the StickyState that holds the
                // loaded data.
                setState(LooseState.Navigation(route, route, true))
            }
        }
    }

    /**
     * Reads only its arguments, so it can be called and tested without a view model instance.
     */
    companion object{
        /**
         * First bot type whose active bot is one of the rating strategies, or SPOT_GRID if none is.
         */
        fun resolveBotType(
            bots: ActiveBots,
            strategies: List<RatingActiveStrategy>
        ): BotType {
            // Types are tried in the declaration order of BotType.entries. For example, with
            // strategy ids {5, 9}, where only the martingale bot has id 9, the result is
            // MARTINGALE. With no match, or no strategies, the result is SPOT_GRID.
            return BotType.entries.firstOrNull { type ->
                when (type) {
                    // A missing state or null id makes the let yield null, and == true turns that
                    // into false.
                    BotType.SPOT_GRID ->
                        bots.spotGridBotsState?.id?.let { id ->
                            strategies.any { it.id == id }
                        } == true

                    BotType.INFINITY_GRID ->
                        bots.infinityGridBotsState?.id?.let { id ->
                            strategies.any { it.id == id }
                        } == true

                    BotType.MARTINGALE ->
                        bots.martingaleBotsState?.id?.let { id ->
                            strategies.any { it.id == id }
                        } == true

                    // The same check applies to the smart rebalance bot.
                    BotType.SMART_REBALANCE ->
                        bots.smartRebalanceBotsState?.id?.let { id ->
                            strategies.any { it.id == id }
                        } == true
                }
            } ?: BotType.SPOT_GRID
        }
    }
}
