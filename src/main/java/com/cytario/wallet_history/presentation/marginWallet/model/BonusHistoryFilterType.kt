package com.cytario.wallet_history.presentation.marginWallet.model

import androidx.annotation.StringRes
import ir.myter.bit24.R

/** The type filter of the margin wallet's bonuses: all, or the charges, de-charges or settlements; labelRes names it. */
enum class BonusHistoryFilterType(@StringRes val labelRes: Int) {
    All(R.string.all),
    Charge(R.string.charge_bonus),
    DeCharge(R.string.de_charge_bonus),
    Settlement(R.string.settlement_bonus),
}
