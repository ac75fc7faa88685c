/*
 * Holds the state of a bot guidance screen and turns user actions into state updates. The screen
 * starts as a success holding a spot grid model. SetDefaults replaces the bot type, guidance list
 * and FAQ link. The other actions read the current model to emit a navigation, URL-opening or
 * pop-up state. NavigateToCreateBot and ReadMore do nothing when there is no current model.
 */
package com.cytario.bot.presentation.guidance

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.bots.BotType

class BotsGuidanceViewModelViewModel :
    BaseViewModel<BotsGuidanceUiModel, UiState<BotsGuidanceUiModel>, BotsGuidanceUiAction>(
        StickyState.Success(BotsGuidanceUiModel(BotType.SPOT_GRID, emptyList(), ""))
    ) {
    override fun handleAction(action: BotsGuidanceUiAction) {
        when (action) {
            is BotsGuidanceUiAction.SetDefaults -> {
                // Without a current model the state becomes an empty success
                updateState(
                    StickyState.Success(
                        currentState().uiModel?.let {
                            // The new model is built only from the action's values; the current
                            // model only decides whether any model is kept.
                            BotsGuidanceUiModel(
                                action.botType,
                                action.guidanceList,
                                action.faqUrl
                            )
                        }
                    )
                )
            }

            is BotsGuidanceUiAction.NavigateToCreateBot -> {
                currentState().uiModel?.let { uiModel ->
                    updateState(
                        LooseState.Navigation(
                            when (uiModel.botType) {
                                // The when is used as an expression, so a new BotType entry will
                                // not compile until it gets a route here. Each create route is
                                // given null.
                                BotType.SPOT_GRID -> NavRoutes.Bots.CreateSpotGridBotNav(null)
                                BotType.INFINITY_GRID -> NavRoutes.Bots.CreateInfinityGridBotNav(null)
                                BotType.MARTINGALE -> NavRoutes.Bots.CreateMartingaleBotNav(null)
                                BotType.SMART_REBALANCE -> NavRoutes.Bots.CreateSmartRebalanceBotNav(null)
                            }
                        )
                    )
                }
            }

            is BotsGuidanceUiAction.ReadMore -> {
                // Opens the FAQ link of whatever model is current, so it follows the latest
                // SetDefaults.
                currentState().uiModel?.let {
                    updateState(LooseState.OpenUrl(it.faqUrl))
                }
            }

            is BotsGuidanceUiAction.Close -> {
                // Close reads no model, so it still works after a SetDefaults has left the state
                // empty.
                updateState(LooseState.PopUp(false))
            }
        }
    }
}
