/*
 * Lists the investment history filter options, each pairing a label string resource with a numeric
 * transaction type code.
 */
package com.cytario.wallet_history.presentation.investment.util

import androidx.annotation.StringRes

import ir.myter.bit24.R

sealed class InvestmentTransactionType(
    @StringRes val labelRes: Int,
    val typeCode: Int?
) {
    /**
     * All is the only option with no code; the other options carry codes 1 to 4.
     */
    object All : InvestmentTransactionType(R.string.all, null)
    object TransferFromMainWallet : InvestmentTransactionType(R.string.transferFromMain, 1)
    object TransferToMainWallet : InvestmentTransactionType(R.string.transferToMain, 2)
    object EndInvestment : InvestmentTransactionType(R.string.endInvestment, 3)
    object StartInvestment : InvestmentTransactionType(R.string.startInvestment, 4)
}
