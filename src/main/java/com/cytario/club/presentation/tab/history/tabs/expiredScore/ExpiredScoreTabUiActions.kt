/*
 * Actions the expired-score view model handles: fetch the next page, or clear and reload.
 */
package com.cytario.club.presentation.tab.history.tabs.expiredScore

import com.cytario.core.ui.viewmodel.UiAction

sealed interface ExpiredScoreTabUiActions : UiAction {

    data object LoadExpiredScores : ExpiredScoreTabUiActions

    data object OnRefresh : ExpiredScoreTabUiActions

}
