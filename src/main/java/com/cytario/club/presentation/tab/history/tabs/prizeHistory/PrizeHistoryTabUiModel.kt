/*
 * Holds the prize history tab's screen state: the login flag, the prize shown in the dialog, and
 * the paged prize list.
 */
package com.cytario.club.presentation.tab.history.tabs.prizeHistory

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.club.domain.club.entities.Prize

data class PrizeHistoryTabUiModel(
    val isLoggedIn: Boolean,
    val selectedPrize: Prize?,
    val pagingState: PagingState<Prize>
) : UiModel {
    /**
     * Starting state with no dialog open and an empty PagingState, used before any page has
     * loaded.
     */
    constructor(isLoggedIn: Boolean) : this(
        isLoggedIn = isLoggedIn,
        selectedPrize = null,
        pagingState = PagingState()
    )
}
