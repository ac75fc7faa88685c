/*
 * Holds the score history tab's state: whether the user is logged in, the paged scores, the score
 * types with the one selected, and whether the type sheet is open.
 */
package com.cytario.club.presentation.tab.history.tabs.scoreHistory

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.club.domain.club.entities.PrizeHistoryType
import com.cytario.services.club.domain.club.entities.ScoreHistory
import com.dokar.sheets.BottomSheetValue

data class ScoreHistoryTabUiModel(
    val isLoggedIn: Boolean,
    val pagingState: PagingState<ScoreHistory> = PagingState(),
    val types: List<PrizeHistoryType> = emptyList(),
    val selectedType: PrizeHistoryType? = null,
    val selectTypeBottomSheetState: BottomSheetValue = BottomSheetValue.Collapsed
) : UiModel
