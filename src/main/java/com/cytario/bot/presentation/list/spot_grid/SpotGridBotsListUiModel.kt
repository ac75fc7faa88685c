/*
 * Holds the screen state: which tab is shown and the active bot count.
 */
package com.cytario.bot.presentation.list.spot_grid

import com.cytario.core.ui.viewmodel.UiModel

data class SpotGridBotsListUiModel(
    val showActiveBotsList: Boolean,
    val activeBotsCount: Int
) : UiModel
