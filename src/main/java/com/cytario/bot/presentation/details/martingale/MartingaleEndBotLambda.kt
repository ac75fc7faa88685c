/*
 * Handles the end-bot dialog's confirm by sending OnDialogEndMartingaleClicked to the view model.
 */
package com.cytario.bot.presentation.details.martingale

import com.cytario.services.bot.domain.entity.bots.BotType

class MartingaleEndBotLambda(
    val viewModel: MartingaleDetailsViewModel
) : Function2<BotType, String, Unit> {
    /**
     * Both arguments are ignored, so every call sends the same action.
     */
    override operator fun invoke(botType: BotType, botInfo: String) {
        viewModel.sendAction(MartingaleDetailsUiAction.OnDialogEndMartingaleClicked)
    }
}
