@file:JvmName("WalletHelpTabViewModelKt")

package com.cytario.pages.presentation.help.tab.wallet

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

/**
 * Start state is Success with a default PagingState, not null, so the first refresh builds a new
 * paging state.
 */
val initialState = StickyState.Success(
    uiModel = WalletHelpTabUiModel(PagingState())
)
