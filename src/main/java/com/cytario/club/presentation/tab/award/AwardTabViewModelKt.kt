/*
 * Starting sticky state for the award tab: mostly null fields, LowestScore sort and Content view
 * state.
 */
package com.cytario.club.presentation.tab.award

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState

val initialState = StickyState.Success(
    AwardTabUiModel(null, null, null, null, null, 0, PrizeSort.LowestScore, null, ViewState.Content, null)
)
