package com.cytario.bot.presentation.tutorials

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.bots.BotsPost
import com.cytario.services.bot.domain.entity.bots.BotsTutorials

/**
 * A null tutorials value means nothing has loaded yet; it is the view model's starting state.
 */
data class BotsTutorialsBottomSheetUiModel(
    val tutorials: BotsTutorials?,
) : UiModel {
    /** The posts of every bot type's tutorial, in the landing's order. */
    val articles: List<BotsPost> get() = tutorials?.results.orEmpty().flatMap { it.botsPosts }
}
