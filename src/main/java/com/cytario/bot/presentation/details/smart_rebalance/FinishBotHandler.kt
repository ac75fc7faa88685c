/*
 * Adapts the finish dialog's two-argument callback to the view model: it ignores both arguments
 * and dispatches FinishBot.
 */
package com.cytario.bot.presentation.details.smart_rebalance

import com.cytario.services.bot.domain.entity.bots.BotType

class FinishBotHandler(private val viewModel: SmartRebalanceBotsDetailsViewModel) :
    (BotType, String) -> Unit {
    override fun invoke(botType: BotType, botName: String) {
        viewModel.dispatch(SmartRebalanceBotsDetailsUiAction.FinishBot)
    }
}
