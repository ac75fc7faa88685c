/*
 * Screen state for the expired-score tab: the login flag captured by the view model and the paged
 * list of score history entries.
 */
package com.cytario.club.presentation.tab.history.tabs.expiredScore

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.club.domain.club.entities.ScoreHistory

data class ExpiredScoreTabUiModel(
    val isLoggedIn: Boolean,
    val pagingState: PagingState<ScoreHistory> = PagingState()
) : UiModel
