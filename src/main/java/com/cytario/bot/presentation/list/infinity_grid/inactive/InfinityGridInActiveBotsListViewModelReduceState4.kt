/*
 * Holds a suspendable call that sends the login check to the view model, which restarts its load
 * chain.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive

class InfinityGridInActiveBotsListViewModelReduceState4(
    private val viewModel: InfinityGridInActiveBotsListViewModel
) {
    suspend operator fun invoke() {
        viewModel.sendAction(
            InfinityGridInActiveBotsListUiAction.CheckUserLoggedIn
        )
    }
}
