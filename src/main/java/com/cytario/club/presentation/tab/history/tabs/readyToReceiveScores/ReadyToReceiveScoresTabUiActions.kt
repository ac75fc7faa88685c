/*
 * Lists the actions the ready-to-receive scores view model accepts: claiming one score, loading,
 * refreshing, and a requested/handled pair for the club-information update.
 */
package com.cytario.club.presentation.tab.history.tabs.readyToReceiveScores

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.club.domain.club.entities.ScoreHistory

sealed interface ReadyToReceiveScoresTabUiActions :
    UiAction {
    data class OnReceiveScoreClicked(val scoreHistory: ScoreHistory) :
        ReadyToReceiveScoresTabUiActions

    data object LoadReadyToReceiveScores : ReadyToReceiveScoresTabUiActions

    data object OnUpdateClubInfoRequested : ReadyToReceiveScoresTabUiActions

    data object OnUpdateClubInfoHandled : ReadyToReceiveScoresTabUiActions

    data object OnRefresh : ReadyToReceiveScoresTabUiActions
}
