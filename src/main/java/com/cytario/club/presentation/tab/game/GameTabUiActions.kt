/*
 * Lists the intents the game tab's view model handles: the first load or a refresh of the game
 * categories, a game tap, and the sign-in route.
 */
package com.cytario.club.presentation.tab.game

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.club.domain.club.entities.CategoryGame

sealed interface GameTabUiActions : UiAction {
    data object OnRefresh : GameTabUiActions
    data object OnLoadBitGames : GameTabUiActions
    data class OnGameClicked(val game: CategoryGame) : GameTabUiActions
    data object OnNavigateToAuthentication : GameTabUiActions
}
