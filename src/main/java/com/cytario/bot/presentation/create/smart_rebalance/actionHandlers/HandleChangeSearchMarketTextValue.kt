/*
 * Stores the typed market search text and emits it as a sticky success; with no ui model, the
 * emitted success carries null.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState

fun CreateSmartReBalanceViewModel.handleChangeSearchMarketTextValue(
    action: CreateSmartReBalanceUiAction.ChangeSearchMarketTextValue,
) {
    emitSticky(value = StickyState.Success(currentState().uiModel?.copy(searchMarketText = action.searchText)))
}
