/*
 * Recalculates limit-order amounts after an input change. It tries three cases in order and stops
 * at the first that applies: quantity and price both set, then quantity and total both set, then
 * an empty or zero input. Each write copies the current model and changes only fields of
 * limitOrderUiModel.
 */
package com.cytario.spot_trade.presentation

import com.cytario.analytics.sentry.reportException
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.divideSafelyWithDefaults
import com.cytario.util.common.validation.ValidUtil
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

fun HandleLimitInput3(
    viewModel: SpotTradeViewModel,
    input: String,
    quantity: BigDecimal,
    price: BigDecimal,
    total: BigDecimal
) {
    // This case runs only when areAllNotZero accepts both quantity and price. The early return
    // stops the later cases from also running.
    if (ValidUtil.areAllNotZero(quantity, price)) {
        // totalAmount is quantity divided by price, at the market's price scale, or at scale 0
        // when no market is selected.
        val maxTradeAmount = quantity.divideSafelyWithDefaults(
            price,
            viewModel.getCurrentModel().selectedMarket?.priceScale() ?: 0
        )
        // Zero is written as "0". Any other value loses its trailing zeros and prints without an
        // exponent, so 1000.00 shows as "1000", not "1E+3".
        viewModel.updateModel(
            viewModel.getCurrentModel().copy(
                limitOrderUiModel = viewModel.getCurrentModel().limitOrderUiModel.copy(
                    totalAmount = (if (maxTradeAmount.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else maxTradeAmount.stripTrailingZeros()).toPlainString()
                )
            )
        )
        return
    }

    // Case 2: Update Quantity when Total isn't zero
    if (ValidUtil.areAllNotZero(quantity, total)) {
        // The quotient is cut toward zero at the quantity scale, so 1.239 at scale 2 becomes 1.23.
        val quantityForTotal = try {
            quantity.divideSafelyWithDefaults(total).setScale(
                viewModel.getCurrentModel().selectedMarket?.quantityScale() ?: 0,
                RoundingMode.DOWN
            )
        } catch (e: Exception) {
            // A failure in the division or rescale is reported and leaves the quantity at "0"
            // instead of being thrown.
            reportException(e)
            BigDecimal.ZERO
        }
        viewModel.updateModel(
            viewModel.getCurrentModel().copy(
                limitOrderUiModel = viewModel.getCurrentModel().limitOrderUiModel.copy(
                    quantityAmount = (if (quantityForTotal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else quantityForTotal.stripTrailingZeros()).toPlainString(),
                    quantityError = null
                )
            )
        )
        return
    }

    // Case 3: Clear amounts if price is invalid, empty, or zero
    if (ValidUtil.isNullOrZero(ConversionUtil.parseBigDecimal(input, 7, false))) {
        // input is read only here. If it parses to null or zero, the total and order amounts are
        // blanked and amountError is cleared. Otherwise nothing changes.
        viewModel.updateModel(
            viewModel.getCurrentModel().copy(
                limitOrderUiModel = viewModel.getCurrentModel().limitOrderUiModel.copy(
                    totalAmount = "",
                    orderAmount = "",
                    amountError = null,
                )
            )
        )
    }
}
