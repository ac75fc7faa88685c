/*
 * Turns a two-argument callback into view-model actions, chosen by kind. Kind 0 finishes the bot
 * whose id is the second argument; any other kind opens the finish dialog with id first and name
 * second.
 */
package com.cytario.bot.presentation.list.spot_grid.active

import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction.FinishBot
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction.ShowFinishBotDialog

class SpotGridActiveBotsDialogCallback(
    private val viewModel: SpotGridActiveBotsListViewModel,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Both arguments are cast to String, so a null or a non-String value throws here.
            0 -> viewModel.handleAction(FinishBot(p2 as String))
            else -> viewModel.handleAction(ShowFinishBotDialog(p1 as String, p2 as String))
        }
    }
}
