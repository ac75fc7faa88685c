/*
 * Picks one of three views to compose, based on the model's login flag and selected market.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.cytario.bot.presentation.home.view.EmptyBotsList
import com.cytario.bot.presentation.home.view.EmptyFilteredBotsList
import com.cytario.bot.presentation.home.view.SuggestToLoginView

class ScreenContentRenderer(
    private val viewModel: SpotGridInActiveBotsListViewModel,
    private val onLoginClick: () -> Unit
) {

    @Composable
    operator fun invoke(
        boxScope: BoxScope,
        uiModel: SpotGridInActiveBotsListUiModel?
    ) {
        when {
            // Branch order matters because a logged-in user with a selected market must reach the
            // filtered view before the plain logged-in branch catches them.
            uiModel?.isUserLoggedIn == true && uiModel?.selectedMarket != null -> {
                EmptyFilteredBotsList(SpotGridInActiveBotsListActionInvoker(viewModel, 3))
            }

            uiModel?.isUserLoggedIn == true -> {
                EmptyBotsList(
                    isFilteredButEmpty = true,
                    onRefresh = SpotGridInActiveBotsListActionInvoker(viewModel, 1)
                )
            }

            else -> {
                // A null model and a logged-out user both land here, so uiModel = null shows the
                // login suggestion.
                SuggestToLoginView(null, SpotGridInActiveBotsListActionInvoker(onLoginClick, 4))
            }
        }
    }
}
