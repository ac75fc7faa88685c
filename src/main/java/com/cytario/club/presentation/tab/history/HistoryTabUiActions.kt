/*
 * Actions the history screen sends to its view model: open the login flow, or switch to a given
 * sub-tab.
 */
package com.cytario.club.presentation.tab.history

import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.core.ui.viewmodel.UiAction

sealed interface HistoryTabUiActions : UiAction {
    data object OnNavigateToAuthentication : HistoryTabUiActions
    data class OnTabSelected(
        val tab: ScoreHistoryTab
    ) : HistoryTabUiActions
}
