/*
 * Recomputes the approximate fee from amount, price and total plus the user's taker fee, then
 * writes the formatted string back into the view model's current model.
 */
package com.cytario.margin.presentation

import com.cytario.util.common.ext.divideSafelyWithDefaults
import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.util.common.validation.areAllNotZero
import java.math.BigDecimal
import java.math.BigInteger

private class `MarginTradeViewModel$calculateApproximateFee$4`(
    private val viewModel: MarginTradeViewModel,
) {
    suspend operator fun invoke(
        amount: String?,
        price: String?,
        total: String?,
    ) {
        val currentModel = this.viewModel.getCurrentModel()
        // Logged-out users keep whatever approximate fee the model already holds, because nothing
        // is written.
        if (!currentModel.isLoggedIn) {
            return
        }

        val amountDecimal: BigDecimal = parseBigDecimal(amount, 7, false)
        // Price only takes part in the zero check below and never enters the fee formula.
        val priceDecimal: BigDecimal = parseBigDecimal(price, 7, false)
        val totalDecimal: BigDecimal = parseBigDecimal(total, 7, false)
        val takerFeeDecimal: BigDecimal =
            parseBigDecimal(this.viewModel.getCurrentModel().proUserLevel?.takerFee, 7, false)
        // If any of the four values is zero, the placeholder "---" is shown instead of a fee.
        val approximateFee = if (areAllNotZero(amountDecimal, priceDecimal, totalDecimal, takerFeeDecimal)) {
            // fee = total * taker fee percentage / 100
            val feeAmount: BigDecimal = totalDecimal.multiply(takerFeeDecimal)
            // For example, total 200 and taker fee 0.1 give 200 × 0.1 = 20, and 20 / 100 gives
            // 0.2.
            val fee: BigDecimal = feeAmount.divideSafelyWithDefaults(BigDecimal(100))
            // a zero fee is shown as a plain "0"
            (if (fee.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else fee.stripTrailingZeros()).toPlainString()
        } else {
            "---"
        }

        this.viewModel.setCurrentModel(this.viewModel.getCurrentModel().copy(approximateFee = approximateFee))
    }
}
