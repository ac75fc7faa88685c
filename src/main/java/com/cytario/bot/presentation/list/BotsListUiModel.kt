/*
 * State of the bots list: only the currently selected bot type.
 */
package com.cytario.bot.presentation.list

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.bots.BotType

data class BotsListUiModel(
    val selectedBotType: BotType
) : UiModel
