/*
 * Replaces the whole screen state with the supplied initial model while keeping the current base
 * and quote coin symbols, then asks for the login check to run again.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState

fun CreateSmartReBalanceViewModel.handleResetToInit(initialUiModel: CreateSmartReBalanceUiModel) {
    // Without a loaded model, both symbols become empty strings.
    val baseCoinSymbol = uiState.uiModel?.baseCoinSymbol ?: ""
    val quoteCoinSymbol = uiState.uiModel?.quoteCoinSymbol ?: ""
    initialUiModel.copy(
        baseCoinSymbol = baseCoinSymbol,
        quoteCoinSymbol = quoteCoinSymbol,
    ).also {
        updateState(StickyState.Success(it))
    }
    sendAction(CreateSmartReBalanceUiAction.CheckUserLoggedIn(null))
}
