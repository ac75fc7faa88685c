/*
 * Turns a two-argument callback into a view model action, picking the action and the meaning of
 * each argument by kind.
 */
package com.cytario.bot.presentation.list.martingale.inactive

import com.cytario.services.bot.domain.entity.bots.BotType

// Kind 0 finishes the bot, any other kind opens the finish confirmation dialog.
class FinishBotHandler(
    private val viewModel: MartingaleInActiveBotsListViewModel,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(arg0: Any?, arg1: Any?) {
        when (kind) {
            0 -> {
                // The arguments are cast without checks, so a callback that passes other types
                // throws ClassCastException.
                @Suppress("UNUSED_VARIABLE") val type = arg0 as BotType
                val botId = arg1 as String
                viewModel.sendAction(MartingaleInActiveBotsListUiAction.FinishBot(botId))
            }
            else -> {
                // In this order the id comes first, while kind 0 takes it as the second argument.
                val botId = arg0 as String
                val botName = arg1 as String
                viewModel.sendAction(MartingaleInActiveBotsListUiAction.ShowFinishBotDialog(botId, botName))
            }
        }
    }
}
