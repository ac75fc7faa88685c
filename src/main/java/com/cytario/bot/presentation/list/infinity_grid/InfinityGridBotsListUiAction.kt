/*
 * Actions the bots list view model accepts: switching between tabs and updating the active bot
 * count.
 */
package com.cytario.bot.presentation.list.infinity_grid

import com.cytario.core.ui.viewmodel.UiAction

sealed class InfinityGridBotsListUiAction : UiAction {
    data class ChangeActiveInfinityGridBotsTab(val showActiveBots: Boolean) : InfinityGridBotsListUiAction()
    data class ChangeActiveBotsCount(val activeBotsCount: Int) : InfinityGridBotsListUiAction()
}
