/*
 * Chooses the placeholder shown in the box. A logged-in user sees an empty-list view, and a
 * signed-out user or a null model gets a login suggestion.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.bot.presentation.home.view.EmptyBotsList
import com.cytario.bot.presentation.home.view.EmptyFilteredBotsList
import com.cytario.bot.presentation.home.view.SuggestToLoginView

@Composable
fun BoxScope.InfinityGridInActiveScreenContent(
    viewModel: InfinityGridInActiveBotsListViewModel,
    onLoginClick: () -> Unit,
    model: InfinityGridInActiveBotsListUiModel?
) {
    when {
        model != null && model.isUserLoggedIn -> {
            // With a market selected, the filtered-empty view shows. The elvis falls back to
            // EmptyBotsList only when selectedMarket is null.
            model.selectedMarket?.let {
                EmptyFilteredBotsList(
                    onLogin =
                        remember(viewModel) { viewModel.setLogin() }
                )
            } ?: EmptyBotsList(
                isListEmpty = true,
                onCreateBot = remember(viewModel) { viewModel.onCreateBot() }
            )
        }

        else -> {
            SuggestToLoginView(null, onLoginClick = remember(onLoginClick) { onLoginClick })
        }
    }
}
