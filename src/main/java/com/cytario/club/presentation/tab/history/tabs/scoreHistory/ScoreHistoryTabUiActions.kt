package com.cytario.club.presentation.tab.history.tabs.scoreHistory

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.club.domain.club.entities.PrizeHistoryType

/**
 * Actions of the score history tab: loading a page of the history and the score types, refreshing,
 * and picking a type in the types sheet.
 */
sealed interface ScoreHistoryTabUiActions : UiAction {
    data object OnLoadScoreHistories : ScoreHistoryTabUiActions
    data object OnLoadTypes : ScoreHistoryTabUiActions
    data object OnRefresh : ScoreHistoryTabUiActions
    data class OnTypeSelected(val type: PrizeHistoryType) : ScoreHistoryTabUiActions
    data object OnShowTypeBottomSheet : ScoreHistoryTabUiActions
    data object OnHideTypeBottomSheet : ScoreHistoryTabUiActions
}
