package com.cytario.pages.presentation.help.tab.trade

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

/**
 * Starting state with empty paging; also returned when a success arrives without a ui model.
 */
val initialState = StickyState.Success(
    uiModel = TradeHelpTabUiModel(
        pagingState = PagingState()
    )
)
