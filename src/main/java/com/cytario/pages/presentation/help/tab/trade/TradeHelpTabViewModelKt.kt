package com.cytario.pages.presentation.help.tab.trade

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

/**
 * Starting state with empty paging; also returned when a success arrives without a ui model.
 */
// Mended: a getter, so each view model starts with a list of its own (a single shared list kept
// the guides loaded by one help screen in the next one's starting state).
val initialState get() = StickyState.Success(
    uiModel = TradeHelpTabUiModel(
        pagingState = PagingState()
    )
)
