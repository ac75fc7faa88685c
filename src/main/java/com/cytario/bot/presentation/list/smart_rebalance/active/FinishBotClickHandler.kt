/*
 * Handles the two-argument finish callbacks. Kind 0 takes a bot id and a name and opens the
 * confirmation dialog; any other kind takes a bot type and an id and submits FinishBot with the id
 * only.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active

import com.cytario.services.bot.domain.entity.bots.BotType

class FinishBotClickHandler(
    private val viewModel: SmartRebalanceActiveBotsListViewModel,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val botId = p1 as String
                val name = p2 as String
                viewModel.submitAction(
                    SmartRebalanceActiveBotsListUiAction.ShowFinishBotDialog(botId, name)
                )
            }

            else -> {
                // The argument order here is type then id, the reverse of kind 0.
                val type = p1 as BotType
                val botId = p2 as String
                viewModel.submitAction(
                    SmartRebalanceActiveBotsListUiAction.FinishBot(botId)
                )
            }
        }
    }
}
