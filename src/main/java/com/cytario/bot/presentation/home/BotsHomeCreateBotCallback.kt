package com.cytario.bot.presentation.home

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.bots.BotType

/**
 * Callback for creating a new bot from a profitable bot in the ranking list.
 * Sends a [BotsHomeUiAction.NavigateToCreateBot] action with the bot type and profitable bot ID.
 */
class BotsHomeCreateBotCallback(
    private val onCreateBot: (UiAction) -> Unit,
) : (String, BotType) -> Unit {
    /**
     * The arguments are passed by name, so their order here does not depend on the order in
     * NavigateToCreateBot.
     */
    override fun invoke(profitableBotId: String, botType: BotType) {
        onCreateBot(
            BotsHomeUiAction.NavigateToCreateBot(
                botType = botType,
                profitableBotId = profitableBotId,
            )
        )
    }
}
