package com.cytario.multi_wallet.presentation.tabs.margin.component

/** The margin wallet's two lists, in the order of its tab row: the coins held and the open positions. */
enum class MarginWalletTab(val index: Int) {
    Assets(0),
    Positions(1),
}
