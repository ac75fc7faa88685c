/*
 * Actions the list screen sends to its view model: one sets whether the active bots tab is shown,
 * and one reports the active bots count.
 */
package com.cytario.bot.presentation.list.martingale

import com.cytario.core.ui.viewmodel.UiAction

sealed class MartingaleBotsListUiAction : UiAction {
    data class ChangeActiveMartingaleBotsTab(val showActiveBots: Boolean) : MartingaleBotsListUiAction()
    data class ChangeActiveBotsCount(val activeBotsCount: Int) : MartingaleBotsListUiAction()

}
