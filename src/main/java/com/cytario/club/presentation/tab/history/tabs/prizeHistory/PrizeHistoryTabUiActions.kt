/*
 * Lists every request the prize history view model handles; each is dispatched through sendAction
 * and matched in handleAction's when.
 */
package com.cytario.club.presentation.tab.history.tabs.prizeHistory

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.club.domain.club.entities.Prize

sealed interface PrizeHistoryTabUiActions : UiAction {
    data object OnLoadPrizeHistories : PrizeHistoryTabUiActions
    data object OnRefresh : PrizeHistoryTabUiActions
    /**
     * OnPrizeClicked only forwards to OnShowPrizeDetailDialog, which is the action that actually
     * sets selectedPrize.
     */
    data class OnPrizeClicked(val prize: Prize) : PrizeHistoryTabUiActions
    data class OnCopyText(val text: String) : PrizeHistoryTabUiActions
    data class OnShowPrizeDetailDialog(val prize: Prize) : PrizeHistoryTabUiActions
    data object OnDismissPrizeDetailDialog : PrizeHistoryTabUiActions
    data class OnOpenPrizeLink(val url: String) : PrizeHistoryTabUiActions
}
