/*
 * Decides whether a withdrawal amount needs a below-minimum warning by comparing it with the
 * selected network's minimum, which it reads from the view model's current model. Both values are
 * parsed with the same arguments so they compare on equal terms. check returns a localized warning
 * when the amount is lower, and null when the check is disabled, the amount is empty or the amount
 * is high enough.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

internal class MinWithdrawWarningChecker(
    private val amount: String,
    private val enabled: Boolean,
    private val viewModel: WithdrawCryptoViewModel
) {

    fun check(): ProFieldInfoType.Warning? {
        if (!enabled) return null
        if (amount.isEmpty()) return null

        val parsedAmount =
            ConversionUtil.parseBigDecimal(amount, 7, false)
        val parsedMinWithdraw =
            ConversionUtil.parseBigDecimal(
                viewModel.currentModel.selectedNetwork?.minWithdraw,
                7,
                false
            )

        // Warn when the entered amount is below the network's minimum withdrawal
        if (parsedAmount.isLessThan(parsedMinWithdraw)) {
            // toPlainString keeps the minimum out of exponent notation, and the coin symbol falls
            // back to "-" when no coin is selected.
            return ProFieldInfoType.Warning(
                R.string.minWithdrawIs,
                arrayOf(
                    parsedMinWithdraw.toPlainString(),
                    viewModel.currentModel.selectedCoin?.symbol.orPlaceholder("-")
                )
            )
        }

        return null
    }
}
