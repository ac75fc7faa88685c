package com.cytario.wallet_history.presentation.marginWallet.model

/** The direction filter of the margin wallet's transfers: both, from the main wallet, or to it. */
enum class TransfersHistoryFilterType {
    All,
    FromMain,
    ToMain,
}
