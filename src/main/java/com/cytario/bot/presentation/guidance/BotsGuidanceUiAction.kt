/*
 * Lists the actions the guidance screen sends its view model: SetDefaults carries the bot type,
 * FAQ link and tutorials, and the three objects carry no data.
 */
package com.cytario.bot.presentation.guidance

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.Tutorial

sealed class BotsGuidanceUiAction : UiAction {
    data class SetDefaults(val botType: BotType, val faqUrl: String, val guidanceList: List<Tutorial>) :
        BotsGuidanceUiAction()

    data object Close : BotsGuidanceUiAction()
    data object ReadMore : BotsGuidanceUiAction()
    data object NavigateToCreateBot : BotsGuidanceUiAction()
}
