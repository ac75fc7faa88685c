/*
 * Turns a two-argument callback into a view model action. Kind 0 reads the arguments as a bot id
 * and a bot name and asks for the finish dialog. Any other kind asks to finish the bot whose id is
 * the second argument. Either action goes through sendAction.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive

import com.cytario.services.bot.domain.entity.bots.BotType

import kotlin.jvm.functions.Function2

class InfinityGridInActiveActionDispatcher(
    private val viewModel: InfinityGridInActiveBotsListViewModel,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        val action = when (kind) {
            0 -> {
                // Each cast checks an argument's type, so a mismatched argument throws
                // ClassCastException before any action is sent.
                first as String
                second as String
                InfinityGridInActiveBotsListUiAction.ShowFinishBotDialog(first, second)
            }

            else -> {
                // For every non-zero kind the first argument must be a BotType, but only the
                // second one, the bot id, goes into the action.
                first as BotType
                second as String
                InfinityGridInActiveBotsListUiAction.FinishBot(second)
            }
        }
        viewModel.sendAction(action)
    }
}
