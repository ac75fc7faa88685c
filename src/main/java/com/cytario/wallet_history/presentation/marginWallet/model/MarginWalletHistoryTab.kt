package com.cytario.wallet_history.presentation.marginWallet.model

/** The margin wallet history's tabs in pager order; id is the tab's page. */
enum class MarginWalletHistoryTab(val id: Int) {
    Transfers(0),
    Settlements(1),
    Fees(2),
    Bonuses(3),
}
