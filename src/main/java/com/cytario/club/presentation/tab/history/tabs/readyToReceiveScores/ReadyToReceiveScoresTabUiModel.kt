/*
 * Holds the tab's state: a login flag, the paged scores, an optional club-info update flag and an
 * optional loading id, both null by default.
 */
package com.cytario.club.presentation.tab.history.tabs.readyToReceiveScores

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.club.domain.club.entities.ScoreHistory

data class ReadyToReceiveScoresTabUiModel(
    val isLoggedIn: Boolean,
    val shouldUpdateClubInfo: Boolean? = null,
    val pagingState: PagingState<ScoreHistory> = PagingState(),
    val currentlyLoadingId: String? = null,
) : UiModel
