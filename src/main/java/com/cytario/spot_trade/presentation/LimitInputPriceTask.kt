/*
 * Handles a new price typed into the limit order form by storing it and keeping total and amount
 * consistent with it. run writes each step to the view model as its own updateUiModel copy of
 * currentModel, so later steps see earlier ones. Computing the total from price times amount comes
 * first. The amount is derived from total divided by price only when that first calculation cannot
 * be done.
 */
package com.cytario.spot_trade.presentation

import com.cytario.analytics.sentry.reportException
import com.cytario.util.common.ext.divideSafelyWithDefaults
import com.cytario.util.common.validation.ValidUtil
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

internal class LimitInputPriceTask(
    private val viewModel: SpotTradeViewModel,
    private val input: String,
    private val price: BigDecimal,
    private val amount: BigDecimal,
    private val total: BigDecimal,
) {
    fun run() {
        viewModel.updateUiModel(
            viewModel.currentModel.copy(
                limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                    usdtPriceForUnit = input,
                    priceError = null
                )
            )
        )

        //calculating total by price and amount
        if (ValidUtil.areAllNotZero(price, amount)) {
            // Truncates toward zero at the selected market's scale, or 0 with no market: price 2.5
            // times amount 3 at scale 2 gives 7.50, written as "7.5".
            val newTotal = try {
                price.multiply(amount).setScale(
                    viewModel.currentModel.selectedMarket?.scale() ?: 0,
                    RoundingMode.DOWN
                )
            } catch (e: Exception) {
                // On any exception the failure is reported and the total falls back to zero, shown
                // as "0".
                e.reportException()
                BigDecimal.ZERO
            }
            viewModel.updateUiModel(
                viewModel.currentModel.copy(
                    limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                        total = (if (newTotal.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                        else newTotal.stripTrailingZeros()).toPlainString(),
                        totalError = null
                    )
                )
            )
            // Returning here skips the amount recalculation, so a non-zero price and amount never
            // change the amount field.
            return
        } else {
            //if either price or amount was zero or nullOrBlank we should clear total input
            viewModel.updateUiModel(
                viewModel.currentModel.copy(
                    limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                        total = "",
                        totalError = null
                    )
                )
            )
        }


        //calculating amount by price and total
        if (ValidUtil.areAllNotZero(total, price)) {
            // Uses the constructor's total, not the total field cleared just above, so an amount
            // can still be rebuilt from it.
            val newAmount = divideSafelyWithDefaults(
                total,
                price,
                viewModel.currentModel.selectedMarket?.scale() ?: 0,
                4
            )
            viewModel.updateUiModel(
                viewModel.currentModel.copy(
                    limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                        amount = (if (newAmount.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                        else newAmount.stripTrailingZeros()).toPlainString()
                    )
                )
            )
        } else {
            //if the price input is empty or zero we should clear price and total inputs
            if (ValidUtil.isNullOrBlankOrZero(input)) {
                // Reached when total or price is zero and the typed price is empty or zero; any
                // other typed price leaves the fields as set above.
                viewModel.updateUiModel(
                    viewModel.currentModel.copy(
                        limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                            usdtPriceForUnit = "",
                            total = "",
                            totalError = null
                        )
                    )
                )
            }
        }
    }
}
