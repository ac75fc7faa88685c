/*
 * History screen state: login status and the currently selected sub-tab.
 */
package com.cytario.club.presentation.tab.history

import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.core.ui.viewmodel.UiModel

data class HistoryTabUiModel(
    val isLoggedIn: Boolean,
    val selectedTab: ScoreHistoryTab
) : UiModel
