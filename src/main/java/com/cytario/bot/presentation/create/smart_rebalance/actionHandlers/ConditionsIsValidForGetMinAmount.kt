/*
 * Calls onValid only when the current portfolio side has a non-empty selection: markets on the
 * right side, assets otherwise.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel

fun runIfValid(
    model: CreateSmartReBalanceUiModel,
    onValid: () -> Unit
) {
    if (model.isPortfolioSideRight) {
        if (model.selectedMarkets.isEmpty()) return
    } else {
        if (model.selectedAssets.isEmpty()) return
    }
    onValid()
}
