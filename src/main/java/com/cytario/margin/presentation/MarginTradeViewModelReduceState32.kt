/*
 * Recomputes the missing side of a limit order from the entered total: with a quantity it derives
 * the price, otherwise with a price it derives the quantity. When the total text parses to nothing
 * or zero, it clears price and total. Cases are tried in order, so when total, quantity and price
 * are all present, the price is rewritten and the quantity kept.
 */
package com.cytario.margin.presentation

import com.cytario.analytics.sentry.reportException
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.divideSafelyWithDefaults
import com.cytario.util.common.validation.ValidUtil
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class MarginTradeViewModelReduceState32(
    private val total: BigDecimal,
    private val quantity: BigDecimal,
    private val viewModel: MarginTradeViewModel,
    private val price: BigDecimal,
    private val totalText: String
) {
    suspend fun invokeSuspend() {
        when {
            // Case 1: total and quantity are present → calculate price
            ValidUtil.areAllNotZero(total, quantity) -> {
                // Price at the market's price scale, or 0 without a market; total 100 and quantity
                // 4 give 25, written as "25" once trailing zeros are stripped.
                val price = total.divideSafelyWithDefaults(
                    divisor = quantity,
                    scale = viewModel.currentModel.selectedMarket?.priceScale() ?: 0
                )
                viewModel.setState(
                    viewModel.currentModel.copy(
                        limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                            price = (if (price.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else price.stripTrailingZeros())
                                .toPlainString()
                        )
                    )
                )
            }

            // Case 2: total and price are present → calculate quantity
            ValidUtil.areAllNotZero(total, price) -> {
                // Quantity is truncated to the market's amount scale; total 10, price 4 and scale
                // 3 give 2.500, written as "2.5". Any exception is reported and the field shows
                // "0".
                val quantity = try {
                    total.divideSafelyWithDefaults(
                        divisor = price
                    )
                        .setScale(viewModel.currentModel.selectedMarket?.amountScale() ?: 0, RoundingMode.DOWN)

                } catch (e: Exception) {
                    reportException(e)
                    BigDecimal.ZERO
                }
                viewModel.setState(
                    viewModel.currentModel.copy(
                        limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                            quantity = (if (quantity.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else quantity.stripTrailingZeros())
                                .toPlainString()
                        )
                    )
                )
            }

            // Case 3: entered total is empty or zero → clear price and total
            ValidUtil.isNullOrZero(
                ConversionUtil.parseBigDecimal(
                    totalText,
                    amountScale = 7,
                    reduceScaleBeforeMultiply = false
                )
            ) -> {
                // Quantity is left as typed; only the fields derived from the total are emptied.
                viewModel.setState(
                    viewModel.currentModel.copy(
                        limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                            price = "",
                            total = ""
                        )
                    )
                )
            }
        }
    }
}
