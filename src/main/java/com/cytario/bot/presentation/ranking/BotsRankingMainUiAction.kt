/*
 * The actions the ranking screen sends through sendAction: changing the tab, loading strategies
 * for the active bots, and copying a ranked bot.
 */
package com.cytario.bot.presentation.ranking

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots

sealed interface BotsRankingMainUiAction : UiAction {
    data class ChangeSelectedBotTab(val tabType: BotType) : BotsRankingMainUiAction

    /**
     * Sent once by BotsRankingMainScreen on its first composition.
     */
    data class GetActiveRatingStrategies(val activeBots: ActiveBots) : BotsRankingMainUiAction
    data class HandleCopyBotClicked(
        val profitableBotId: String, val botType: BotType
    ) : BotsRankingMainUiAction
}
