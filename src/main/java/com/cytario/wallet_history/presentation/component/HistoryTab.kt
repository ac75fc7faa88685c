package com.cytario.wallet_history.presentation.component

import ir.myter.bit24.R

/** The main wallet history's tabs, in the pager's order; [index] is the page, [titleRes] the tab's label. */
enum class HistoryTab(val index: Int, val titleRes: Int) {
    ALL(0, R.string.all),
    DEPOSIT(1, R.string.deposit),
    WITHDRAW(2, R.string.withdraw),
    OTC(3, R.string.otc),
    SPOT(4, R.string.spot),
    TRANSFER(5, R.string.transfer);

    val code: Int get() = index
}
