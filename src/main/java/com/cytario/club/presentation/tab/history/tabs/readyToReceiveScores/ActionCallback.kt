/*
 * Renders one ready-to-receive score row through DoneMissionItem, and the row's claim callback
 * sends OnReceiveScoreClicked for that score to the view model.
 */
package com.cytario.club.presentation.tab.history.tabs.readyToReceiveScores

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cytario.club.presentation.tab.history.component.DoneMissionItem
import com.cytario.services.club.domain.club.entities.ScoreHistory

@Composable
fun ReadyToReceiveScoreItem(
    uiModel: ReadyToReceiveScoresTabUiModel,
    viewModel: ReadyToReceiveScoresTabViewModel,
    scoreHistory: ScoreHistory,
) = DoneMissionItem(
    Modifier,
    uiModel.currentlyLoadingId,
    scoreHistory,
    remember(viewModel, scoreHistory) {
        {
            // The lambda is remembered per view model and score, so each recomposition hands the
            // row the same callback, not a new one.
            viewModel.sendAction(
                ReadyToReceiveScoresTabUiActions.OnReceiveScoreClicked(scoreHistory),
            )
        }
    },
)
