/*
 * Adapts a two-argument callback into a finish-bot action on the view model, with kind choosing
 * how the arguments are read. Kind 0 treats them as bot id and name and opens the finish
 * confirmation dialog. Any other kind treats them as bot type and id and finishes the bot at once.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive

import com.cytario.bot.presentation.list.smart_rebalance.inactive.SmartRebalanceInActiveBotsListUiAction as Action
import com.cytario.services.bot.domain.entity.bots.BotType

class SmartRebalanceActionDispatcher(
    private val viewModel: SmartRebalanceInActiveBotsListViewModel,
    private val kind: Int
) : Function2<Any, Any, Unit> {
    override fun invoke(param1: Any, param2: Any) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if the caller passes arguments of other
                // types.
                val botId = param1 as String
                val botName = param2 as String
                viewModel.dispatch(Action.ShowFinishBotDialog(botId, botName))
            }

            else -> {
                @Suppress("UNUSED_VARIABLE")
                val botType = param1 as BotType
                val botId = param2 as String
                viewModel.dispatch(Action.FinishBot(botId))
            }
        }
    }
}
