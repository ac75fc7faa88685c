/*
 * When called, sends a `ShowFinishBotDialog` action named after the bot's infinity grid label. If
 * the model has no bot, the name is an empty string.
 */
package com.cytario.bot.presentation.details.infinity_grid

import android.content.res.Resources
import com.cytario.bot.presentation.details.infinity_grid.InfinityGridBotsDetailsUiAction.ShowFinishBotDialog
import com.cytario.services.bot.domain.entity.bots.BotType

class ShowFinishBotDialogCallback(
    private val onAction: (InfinityGridBotsDetailsUiAction) -> Unit,
    private val uiModel: InfinityGridBotsDetailsUiModel,
    private val resources: Resources,
) : () -> Unit {
    override fun invoke() {
        onAction(
            ShowFinishBotDialog(
                botName = uiModel.bot?.getLabel(resources, BotType.INFINITY_GRID) ?: ""
            )
        )
    }
}
