package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component

/**
 * The history tabs of a coin's asset detail, in their tab order (deposit, withdraw, OTC, spot,
 * transfer); [index] is the tab's position in the history tab row.
 */
enum class HistoryType(val index: Int) {
    Deposit(0),
    Withdraw(1),
    OTC(2),
    Spot(3),
    Transfer(4),
}
