/*
 * Recalculates the limit order's derived fields after the total text changes, writing results
 * through setState. When the stored limit price and totalText both parse to values
 * ValidUtil.areAllNotZero accepts, it multiplies price by quantity. From that amount it derives
 * the percentage of the leveraged maximum and the cash the current trade side needs, and stores
 * the amount as the total. When totalText is blank it clears quantity, price, total and the
 * percentage; any other input leaves the state unchanged.
 */
package com.cytario.margin.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.divideSafelyWithDefaults
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.validation.ValidUtil
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class MarginTradeViewModelReduceState30(
    private val viewModel: MarginTradeViewModel,
    private val totalText: String,
    private val price: BigDecimal,
    private val quantity: BigDecimal,
    private val maxQuantity: BigDecimal,
    private val totalValue: BigDecimal
) {
    suspend fun invokeSuspend() {
        when {
            // Both the stored price and the entered text have values
            ValidUtil.areAllNotZero(
                ConversionUtil.parseBigDecimal(
                    viewModel.currentModel.limitOrderUiModel.price,
                    amountScale = 7,
                    reduceScaleBeforeMultiply = false
                ),
                ConversionUtil.parseBigDecimal(
                    totalText,
                    amountScale = 7,
                    reduceScaleBeforeMultiply = false
                )
            ) -> {
                // Truncates toward zero at the market's amount scale, or scale 0 with no market
                // selected; for example price 2.5 and quantity 3.333 at scale 2 give 8.3325, kept
                // as 8.33.
                val amount = price.multiply(quantity)
                    .setScale(viewModel.currentModel.selectedMarket?.amountScale() ?: 0, RoundingMode.DOWN)
                val amountPercent = amount.multiply(100.toBigDecimal())
                // Whole-number percent of leverage times maxQuantity: amount 6 with leverage 2 and
                // maxQuantity 10 gives 600 / 20 = 30; the stored value is capped at 100.
                val amountPercentSafe = amountPercent.divideSafelyWithDefaults(
                    divisor = viewModel.currentModel.selectedLeverage.multiply(maxQuantity),
                    scale = 0
                ).toFloat()

                val requiredCashNeeded = when (viewModel.currentModel.tradeSide) {
                    SpotTradeSide.Buy ->
                        if (amount.isGreaterThan(BigDecimal.ZERO)) amount.divideSafelyWithDefaults(
                            divisor = viewModel.currentModel.selectedLeverage,
                            scale = viewModel.amountScale
                        ).toPlainString().formatWithGrouping()
                        else "---"

                    // Sell uses totalValue rather than quantity and rounds to whole units on IRT
                    // markets, two decimals elsewhere; a result not above zero shows as "---".
                    SpotTradeSide.Sell -> {
                        val reqCash = price.multiply(totalValue).divideSafelyWithDefaults(
                            divisor = viewModel.currentModel.selectedLeverage,
                            scale = if (viewModel.currentModel.selectedMarket?.market?.isIrtMarket() == true) 0 else 2
                        )
                        if (reqCash.isGreaterThan(BigDecimal.ZERO)) reqCash.toPlainString() else "---"
                    }
                }
                // Zero is written as a scale-0 BigDecimal so the total reads "0", while other
                // amounts drop trailing zeros, so 8.30 becomes "8.3".
                viewModel.setState(
                    viewModel.currentModel.copy(
                        percentFiat = amountPercentSafe.coerceAtMost(100f),
                        orderCashNeeded = requiredCashNeeded,
                        limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                            total = (if (amount.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else amount.stripTrailingZeros())
                                .toPlainString()
                        )
                    )
                )
            }

            // Entered text empty - clear the order fields
            ValidUtil.isNullOrBlank(totalText) -> {
                viewModel.setState(
                    viewModel.currentModel.copy(
                        percentFiat = 0f,
                        limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                            quantity = "",
                            price = "",
                            total = ""
                        )
                    )
                )
            }
        }
    }
}
