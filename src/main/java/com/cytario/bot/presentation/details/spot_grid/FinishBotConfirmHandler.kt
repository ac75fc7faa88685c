/*
 * Acts as the confirm callback for the finish-bot dialog: it ignores the bot type and name it
 * receives and sends FinishBot to the view model's reduceState.
 */
package com.cytario.bot.presentation.details.spot_grid

import com.cytario.services.bot.domain.entity.bots.BotType

import kotlin.jvm.functions.Function2

class FinishBotConfirmHandler(
    val viewModel: SpotGridBotsDetailsViewModel,
) : Function2<BotType, String, Unit> {
    override fun invoke(p1: BotType, p2: String) {
        viewModel.reduceState(uiAction = SpotGridBotsDetailsUiAction.FinishBot)
    }
}
