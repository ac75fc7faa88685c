/*
 * Copies a pushed available balance into the UI model when it belongs to the screen's quote coin.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.core.ui.viewmodel.StickyState

fun CreateMartingaleViewModel.handleQuoteCoinBalanceChanged(action: CreateMartingaleUiAction.QuoteCoinBalanceChanged)
{
    // Balances for other coins are ignored, so the amount shown stays tied to the quote coin.
    if (currentState().uiModel?.quoteCoinSymbol == action.symbol)
        // toPlainString keeps the stored text free of exponent notation.
        setState(
        StickyState.Success(
            currentState().uiModel?.copy(
                userBalance = action.availableBalance.toPlainString()
            )
        )
    )
}
