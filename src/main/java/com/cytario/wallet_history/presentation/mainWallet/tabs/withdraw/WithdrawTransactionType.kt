package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw

import ir.myter.bit24.R

/** The withdraw tab's type filter; All sends no type. */
enum class WithdrawTransactionType(val titleRes: Int) {
    All(R.string.all),
    Shaba(R.string.bank_account),
    Crypto(R.string.blockchain_network),
    GiftCard(R.string.gift_code_and_card),
    Internal(R.string.internal_transfer),
}
