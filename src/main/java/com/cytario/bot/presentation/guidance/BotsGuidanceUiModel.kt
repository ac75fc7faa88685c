/*
 * Holds the guidance screen's state: the bot type, the tutorials drawn as cards, and the FAQ link.
 */
package com.cytario.bot.presentation.guidance

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.Tutorial

data class BotsGuidanceUiModel(
    val botType: BotType,
    val guidanceList: List<Tutorial>,
    val faqUrl: String,
) : UiModel
