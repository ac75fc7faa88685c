/*
 * Actions the bots list can send: change the selected bot type, or start login.
 */
package com.cytario.bot.presentation.list

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.bots.BotType

sealed interface BotsListUiAction : UiAction {
    data class ChangeSelectedBotType(val type: BotType) : BotsListUiAction
    data object OnLoginClick : BotsListUiAction
}
