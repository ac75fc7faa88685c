/*
 * Pairs preformatted profit-or-loss text with a rising flag that drives its sign and color.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

data class ProfitOrLossValue(
    val profitOrLoss: String,
    val isIncreasing: Boolean,
)
