@file:JvmName("WalletHelpTabViewModelKt")

package com.cytario.pages.presentation.help.tab.wallet

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState

/**
 * Start state is Success with a default PagingState, not null, so the first refresh builds a new
 * paging state.
 */
// Mended: a getter, so each view model starts with a list of its own (a single shared list kept
// the guides loaded by one help screen in the next one's starting state).
val initialState get() = StickyState.Success(
    uiModel = WalletHelpTabUiModel(PagingState())
)
