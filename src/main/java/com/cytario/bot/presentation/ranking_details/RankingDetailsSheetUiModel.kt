/*
 * Holds the ranking details sheet's state: the selected duration with its loading flag, the bot id
 * and type, and a nullable details slot for each of four bot kinds.
 */
package com.cytario.bot.presentation.ranking_details

import com.cytario.bot.presentation.ranking_details.models.ProfitableBotDurationType
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails

/**
 * The details fields are star-projected, so each slot accepts details with any type argument.
 */
data class RankingDetailsSheetUiModel(
    val duration: ProfitableBotDurationType,
    val durationLoading: Boolean,
    val botId: String?,
    val botType: BotType?,
    val spotGridProfitableDetails: ProfitableBotDetails<*>?,
    val infinityGridProfitableDetails: ProfitableBotDetails<*>?,
    val martingaleProfitableDetails: ProfitableBotDetails<*>?,
    val smartRebalanceProfitableDetails: ProfitableBotDetails<*>?
) : UiModel
