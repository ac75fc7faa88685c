/*
 * Bots tab state: which child tab is selected, and the open orders badge count.
 */
package com.garlania.bit24.presentation.botsTab

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.botHistory.BotTabType

internal data class BotsMainTabUiModel(
    val selectedOrderTypeTab: BotTabType,
    val openOrdersCount : Int,
) : UiModel
