/*
 * Adapts a two-argument callback into finish-bot actions on the view model, with the integer kind
 * choosing between opening the confirmation dialog and finishing the bot directly.
 */
package com.cytario.bot.presentation.list.infinity_grid.active

// kind 0: (botId, botName) opens the finish dialog; any other kind: (BotType, botId) finishes the bot
class FinishBotRequestHandler(
    private val viewModel: InfinityGridActiveBotsListViewModel,
    private val kind: Int,
) : (Any, String) -> Unit {
    override fun invoke(first: Any, second: String) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if first is not a String.
                val botId = first as String
                val botName = second
                viewModel.handleUiAction(
                    InfinityGridActiveBotsListUiAction.ShowFinishBotDialog(
                        botId, botName
                    )
                )
            }

            else -> {
                // The first argument is ignored here, and only the id in second reaches FinishBot.
                val botId = second
                viewModel.handleUiAction(
                    InfinityGridActiveBotsListUiAction.FinishBot(botId)
                )
            }
        }
    }
}
