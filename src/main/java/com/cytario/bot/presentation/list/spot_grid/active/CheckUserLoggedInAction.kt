/*
 * Sends CheckUserLoggedIn to the view model from a coroutine; for a logged-in user this reloads
 * the list from its first page.
 */
package com.cytario.bot.presentation.list.spot_grid.active

import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction.CheckUserLoggedIn

class CheckUserLoggedInAction(
    private val viewModel: SpotGridActiveBotsListViewModel,
) {
    suspend fun execute() {
        viewModel.handleAction(CheckUserLoggedIn)
    }
}
