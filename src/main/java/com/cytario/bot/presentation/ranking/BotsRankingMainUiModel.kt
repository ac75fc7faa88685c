/*
 * Holds the ranking screen state: the selected bot-type tab (SPOT_GRID at start), the loaded
 * rating strategies, and the first active bot type.
 */
package com.cytario.bot.presentation.ranking

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategy

data class BotsRankingMainUiModel(
    val selectedBotsTabType: BotType = BotType.SPOT_GRID,
    val activeRatingBots: List<RatingActiveStrategy> = emptyList(),
    val firstActiveBotType: BotType? = null,
) : UiModel
