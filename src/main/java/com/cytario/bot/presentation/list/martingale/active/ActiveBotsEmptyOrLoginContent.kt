/*
 * Composable body that chooses what to show when the active-bots list has nothing to display,
 * based on the UI model. A logged-in user with a selected market sees the filtered-empty view, and
 * a logged-in user without one sees the plain empty list. Everyone else, including when the model
 * is null, sees the login suggestion. Each branch keeps its click handler in the composer and
 * builds a new MartingaleActiveBotsListClickHandler only when nothing is stored yet or its input
 * changed, so recomposition does not pass a new callback each time.
 */
package com.cytario.bot.presentation.list.martingale.active

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import com.cytario.bot.presentation.home.view.EmptyBotsList
import com.cytario.bot.presentation.home.view.EmptyFilteredBotsList
import com.cytario.bot.presentation.home.view.SuggestToLoginView

class ActiveBotsEmptyOrLoginContent(
    val viewModel: MartingaleActiveBotsListViewModel,
    val onLoginClick: () -> Unit
) : (BoxScope, MartingaleActiveBotsListUiModel?, Composer, Int) -> Unit {
    override fun invoke(
        boxScope: BoxScope,
        uiModel: MartingaleActiveBotsListUiModel?,
        composer: Composer,
        changed: Int
    ) {
        val empty = Composer.Empty
        // A null model and an isUserLoggedIn of false both lead to the login branch.
        if (uiModel?.isUserLoggedIn == true) {
            composer.N(62888145)
            val marketListItem = uiModel.selectedMarket
            val viewModel = viewModel
            // A non-null selected market chooses the filtered-empty view, whose retry handler is
            // built with kind 3 instead of the kind 1 used by the plain empty list.
            if (marketListItem != null) {
                composer.N(62929251)
                // Reuse the remembered callback unless the view model changed
                val viewModelChanged = composer.A(viewModel)
                var onRetry = composer.y()
                // The empty marker means nothing has been stored yet, so the first composition
                // always builds the handler.
                if (viewModelChanged || onRetry === empty) {
                    onRetry = MartingaleActiveBotsListClickHandler(viewModel, 3)
                    composer.r(onRetry)
                }
                EmptyFilteredBotsList(
                    onRetry = onRetry as MartingaleActiveBotsListClickHandler,
                    composer = composer,
                    changed = 0
                )
                composer.H()
            } else {
                composer.N(63241359)
                val viewModelChanged = composer.A(viewModel)
                var onRetry = composer.y()
                if (viewModelChanged || onRetry === empty) {
                    onRetry = MartingaleActiveBotsListClickHandler(viewModel, 1)
                    composer.r(onRetry)
                }
                // Shown when the user is logged in and no market is selected; isRoomBot is false
                // for this list.
                EmptyBotsList(
                    isRoomBot = false,
                    onRetry = onRetry as MartingaleActiveBotsListClickHandler,
                    composer = composer,
                    changed = 0,
                    defaults = 1
                )
                composer.H()
            }
            composer.H()
        } else {
            composer.N(63430583)
            val onLoginClick = onLoginClick
            // Reuse the remembered callback unless the login callback changed
            val onLoginClickChanged = composer.M(onLoginClick)
            var onClick = composer.y()
            if (onLoginClickChanged || onClick === empty) {
                // Wraps the login callback instead of the view model, so this branch depends only
                // on onLoginClick.
                onClick = MartingaleActiveBotsListClickHandler(onLoginClick, 4)
                composer.r(onClick)
            }
            SuggestToLoginView(
                modifier = null,
                onClick = onClick as MartingaleActiveBotsListClickHandler,
                composer = composer,
                changed = 0
            )
            composer.H()
        }
    }
}
