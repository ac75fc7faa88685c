package com.cytario.wallet_history.presentation.mainWallet.tabs.otc

/** The OTC tab's status filter; All sends no status. */
enum class OTCOrderStatus {
    All,
    Success,
    Pending,
}
