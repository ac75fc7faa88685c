package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw

import ir.myter.bit24.R

/** The withdraw tab's status filter; All sends no status. */
enum class WithdrawStatus(val titleRes: Int) {
    All(R.string.all),
    Done(R.string.done),
    InProgress(R.string.inProgress),
}
