/*
 * Chooses the placeholder shown when the active bots list has no content. Logged-out users get a
 * login suggestion; otherwise an empty-state view is shown whose reload action depends on whether
 * a market filter is set.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.cytario.bot.presentation.home.view.EmptyBotsList
import com.cytario.bot.presentation.home.view.EmptyFilteredBotsList
import com.cytario.bot.presentation.home.view.SuggestToLoginView

class ActiveBotsListContentRenderer(
    private val viewModel: SmartRebalanceActiveBotsListViewModel,
    private val onLoginClick: () -> Unit
) {
    @Composable
    operator fun invoke(
        scope: BoxScope,
        uiModel: SmartRebalanceActiveBotsListUiModel?
    ) {
        // A null uiModel counts as logged out and falls through to the login suggestion.
        if (uiModel?.isUserLoggedIn == true) {
            val selectedMarket = uiModel.selectedMarket
            // With a market filter set, the filtered empty view is shown with runner kind 1;
            // without one, the plain empty view is shown with runner kind 2.
            if (selectedMarket != null) {
                val onReload = ActiveBotsListActionRunner(viewModel, 1)
                EmptyFilteredBotsList(onReload = onReload)
            } else {
                val onReload2 = ActiveBotsListActionRunner(viewModel, 2)
                EmptyBotsList(
                    onReload = onReload2
                )
            }
        } else {
            SuggestToLoginView(null, onLoginClick = onLoginClick)
        }
    }
}
