package com.cytario.wallet_history.presentation.mainWallet.tabs.spot

import ir.myter.bit24.R

/** The spot tab's status filter; All sends no status. */
enum class SpotStatus(val titleRes: Int) {
    All(R.string.all),
    Completed(R.string.done),
    Pending(R.string.inProgress),
}
