/*
 * Chooses the placeholder shown in a box when the active list has nothing to show, based on the
 * model's login flag and market filter. A null model counts as logged out and leads to the login
 * suggestion. A logged-in user with a selected market gets the filtered-empty view, and otherwise
 * the plain empty view.
 */
package com.cytario.bot.presentation.list.infinity_grid.active

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.bot.presentation.home.view.EmptyBotsList
import com.cytario.bot.presentation.home.view.EmptyFilteredBotsList
import com.cytario.bot.presentation.home.view.SuggestToLoginView

class CommonScreenContent(
    private val viewModel: InfinityGridActiveBotsListViewModel,
    private val onSuggestLogin: () -> Unit,
) : @Composable BoxScope.(InfinityGridActiveBotsListUiModel?) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope, model: InfinityGridActiveBotsListUiModel?) {
        val loggedIn = model?.isUserLoggedIn ?: false
        if (loggedIn) {
            val selectedMarket = model?.selectedMarket
            if (selectedMarket != null) {
                EmptyFilteredBotsList(
                    onClick = remember(viewModel) {
                        InfinityGridActiveBotsListActionHandler(viewModel, 2)
                    }
                )
            } else {
                EmptyBotsList(
                    onCreateNewBot = remember(viewModel) {
                        InfinityGridActiveBotsListActionHandler(viewModel, 3)
                    }
                )
            }
        } else {
            SuggestToLoginView(
                null,
                onLoginClick = remember(onSuggestLogin) {
                    // Keyed on onSuggestLogin, so a new lambda from the caller yields a new
                    // handler.
                    InfinityGridActiveBotsListActionHandler(onSuggestLogin, 4)
                },
            )
        }
    }
}
