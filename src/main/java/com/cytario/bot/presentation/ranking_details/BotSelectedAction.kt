/*
 * Adapts a bot-selection callback into a no-argument function that passes on the model's bot id
 * and type, and does nothing when either is null.
 */
package com.cytario.bot.presentation.ranking_details

import com.cytario.services.bot.domain.entity.bots.BotType

private class BotSelectedAction(
    private val uiModel: RankingDetailsSheetUiModel,
    private val onSelect: (String, BotType) -> Unit
) : () -> Unit {
    override fun invoke() {
        val botId = uiModel.botId
        val botType = uiModel.botType
        if (botId != null && botType != null) onSelect(botId, botType)
    }
}
