/*
 * Adapts a finish callback to the view model: it ignores the bot type and the string and always
 * sends FinishBot.
 */
package com.cytario.bot.presentation.details.infinity_grid

import com.cytario.services.bot.domain.entity.bots.BotType

class FinishBotHandler(
    private val viewModel: InfinityGridBotsDetailsViewModel
) : Function2<BotType, String, Unit> {

    override fun invoke(type: BotType, v: String) {
        viewModel.onAction(InfinityGridBotsDetailsUiAction.FinishBot)
    }
}
