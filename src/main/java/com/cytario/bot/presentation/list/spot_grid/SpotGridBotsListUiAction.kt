/*
 * Defines the two actions the spot grid list view model accepts: switching which bot tab is shown,
 * and reporting the active bot count.
 */
package com.cytario.bot.presentation.list.spot_grid

import com.cytario.core.ui.viewmodel.UiAction

sealed class SpotGridBotsListUiAction : UiAction {
    data class ChangeActiveSpotGridBotsTab(val showActiveBots: Boolean) :
        SpotGridBotsListUiAction()

    data class ChangeActiveBotsCount(val activeBotsCount: Int) :
        SpotGridBotsListUiAction()
}
