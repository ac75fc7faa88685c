/*
 * Holds one bot wallet's optional profit or loss, total profit and locked asset figures, plus a
 * direction flag.
 */
package com.cytario.multi_wallet.presentation.tabs.bots.component

data class BotWalletProfitOrLossValue(
    val profitOrLossInIRT: Float?,
    val profitOrLossInUSDT: Float?,
    val isIncreasing: Boolean,
    val totalProfitInIRT: Float?,
    val totalProfitInUSDT: Float?,
    val lockedAssetInIRT: String?,
    val lockedAssetInUSDT: String?
)
