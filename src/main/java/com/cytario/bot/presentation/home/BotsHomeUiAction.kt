/*
 * Lists every action the bots home screen can send, as one sealed interface. Actions that need no
 * data are singletons, and the others are data classes that carry a bot type, an optional id or an
 * active-bots value. Because the set is sealed, a `when` over it can cover every case without an
 * else branch.
 */
package com.cytario.bot.presentation.home

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots

sealed interface BotsHomeUiAction : UiAction {

    data object CheckUserLoggedIn : BotsHomeUiAction

    data object LoginButtonClicked : BotsHomeUiAction

    data class CreateBotButtonClicked(val botType: BotType) : BotsHomeUiAction

    data object LoadDashboard : BotsHomeUiAction

    data object Refresh : BotsHomeUiAction

    data object GetInfinityGridRatingBots : BotsHomeUiAction

    data object GetActiveRatingStrategies : BotsHomeUiAction

    data object GetSpotGridRatingBots : BotsHomeUiAction

    data object GetMartingaleRatingBots : BotsHomeUiAction

    data object GetSmartRebalanceRatingBots : BotsHomeUiAction

    /**
     * profitableBotId defaults to null, so callers that only know the bot type can leave it out.
     */
    data class NavigateToCreateBot(
        val botType: BotType,
        val profitableBotId: String? = null,
    ) : BotsHomeUiAction

    data class ChangeSelectedBotTab(val tabType: BotType) : BotsHomeUiAction

    data object DismissStrategyTutorial : BotsHomeUiAction

    /**
     * targetBotType may be null, and it is null when the caller gives no argument.
     */
    data class ShowStrategyTutorial(val targetBotType: BotType? = null) : BotsHomeUiAction

    data class SetActiveBotsAsState(val activeBots: ActiveBots) : BotsHomeUiAction
}
