/*
 * Lists the two events the bots tab view model handles: a tab pick and an unparsed open orders
 * count.
 */
package com.garlania.bit24.presentation.botsTab

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.botHistory.BotTabType

internal sealed interface BotsMainTabUiAction : UiAction{
    data class OnOrderTypeTabClicked(val tab: BotTabType) : BotsMainTabUiAction
    data class OnOpenOrdersCountReceived(val count: String) : BotsMainTabUiAction
}
