/*
 * Chooses which empty-list view the inactive martingale bot list shows, based on the login flag
 * and the market filter.
 */
package com.cytario.bot.presentation.list.martingale.inactive

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.cytario.bot.presentation.home.view.EmptyBotsList
import com.cytario.bot.presentation.home.view.EmptyFilteredBotsList
import com.cytario.bot.presentation.home.view.SuggestToLoginView

class EmptyStateContent(private val viewModel: MartingaleInActiveBotsListViewModel, private val onLoginClick: () -> Unit) {

    @Composable
    fun BoxScope.Content(uiModel: MartingaleInActiveBotsListUiModel?) {
        // A null model counts as logged out, so the login suggestion shows until the login check
        // sets isUserLoggedIn.
        when {
            uiModel?.isUserLoggedIn == true -> {
                // A selected market gives the filtered empty view, otherwise the general one. Both
                // views send CreateBotClicked.
                if (uiModel.selectedMarket != null) EmptyFilteredBotsList({ viewModel.sendAction(MartingaleInActiveBotsListUiAction.CreateBotClicked) })
                else EmptyBotsList(isCreateBotButtonVisible = true, { viewModel.sendAction(MartingaleInActiveBotsListUiAction.CreateBotClicked) })
            }
            else -> SuggestToLoginView(null, onClick = { onLoginClick() })
        }
    }
}
