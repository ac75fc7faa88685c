/*
 * Screen state: whether the active-bots tab is selected, plus the active bot count.
 */
package com.cytario.bot.presentation.list.infinity_grid

import com.cytario.core.ui.viewmodel.UiModel

internal data class InfinityBotsListUiModel(val showActiveBotsList: Boolean, val activeBotsCount: Int) : UiModel
