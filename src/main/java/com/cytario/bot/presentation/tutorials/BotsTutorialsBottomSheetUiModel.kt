package com.cytario.bot.presentation.tutorials

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.bots.BotsTutorials

/**
 * A null tutorials value means nothing has loaded yet; it is the view model's starting state.
 */
data class BotsTutorialsBottomSheetUiModel(
    val tutorials: BotsTutorials?,
) : UiModel
