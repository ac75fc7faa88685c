package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer

import ir.myter.bit24.R

/** The transfer tab's direction filter; All sends no direction. */
enum class TransferType(val titleRes: Int) {
    All(R.string.all),
    Increase(R.string.increase),
    Decrease(R.string.decrease),
}
