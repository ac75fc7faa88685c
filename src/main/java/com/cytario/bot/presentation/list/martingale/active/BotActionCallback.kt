/*
 * Builds callback lambdas that turn list-item events into dispatched view-model actions, one
 * action per call.
 */
package com.cytario.bot.presentation.list.martingale.active

import com.cytario.services.bot.domain.entity.bots.BotType

/**
 * The bot type argument is ignored; only the id reaches FinishBot.
 */
fun MartingaleActiveBotsListViewModel.finishBot() = { _: BotType, botId: String ->
    dispatch(MartingaleActiveBotsListUiAction.FinishBot(botId = botId))
}

fun MartingaleActiveBotsListViewModel.showFinishBotDialog() = { botId: String, botName: String ->
    dispatch(MartingaleActiveBotsListUiAction.ShowFinishBotDialog(
        botName = botName,
        botId = botId
    ))
}
