/*
 * Handles a newly entered limit price by first storing the text as the order price, then
 * recomputing the order total, leveraged percentage and required cash from price and quantity.
 * When price or quantity fails the non-zero check, those derived fields are reset instead. The
 * quantity is then derived from the entered total value divided by price. If that is impossible
 * and the price text is blank or zero, price and total are cleared. Every setState here builds its
 * copy from viewModel.currentModel, and they run in the order written.
 */
package com.cytario.margin.presentation

import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.SpotTradeSide
import com.cytario.util.common.ext.divideSafelyWithDefaults
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.validation.ValidUtil
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class MarginTradeViewModelReduceState31(
    private val viewModel: MarginTradeViewModel,
    private val totalText: String,
    private val price: BigDecimal,
    private val quantity: BigDecimal,
    private val maxQuantity: BigDecimal,
    private val totalValue: BigDecimal,
    private val totalTextValue: BigDecimal
) {
    suspend fun invokeSuspend() {
        // Stored before the branch so the price field keeps the text the user typed, even when the
        // steps below clear other fields.
        viewModel.setState(
            viewModel.currentModel.copy(
                limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                    price = totalText
                )
            )
        )
        when {
            ValidUtil.areAllNotZero(price, quantity) -> {
                // Any exception while multiplying or rescaling is reported and the amount falls
                // back to zero, which makes the Buy cash "---" and the total "0".
                val amount = try {
                    price.multiply(quantity)
                        .setScale(viewModel.currentModel.selectedMarket?.amountScale() ?: 0, RoundingMode.DOWN)
                } catch (e: Exception) {
                    reportException(e)
                    BigDecimal.ZERO
                }

                val amountPercent = amount.multiply(100.toBigDecimal())
                // Whole-number percent of leverage times maxQuantity, for example amount 6,
                // leverage 2 and maxQuantity 10 give 30; capped at 100 when stored.
                val amountPercentSafe = amountPercent.divideSafelyWithDefaults(
                    divisor = viewModel.currentModel.selectedLeverage.multiply(maxQuantity),
                    scale = 0
                ).toFloat()

                val requiredCashNeeded = when (viewModel.currentModel.tradeSide) {
                    // Buy cash is the amount divided by leverage at the view model's amount scale,
                    // formatted with grouping; Sell uses price times totalValue at scale 0 for IRT
                    // markets or 2 otherwise.
                    SpotTradeSide.Buy ->
                        if (amount.isGreaterThan(BigDecimal.ZERO)) amount.divideSafelyWithDefaults(
                            divisor = viewModel.currentModel.selectedLeverage,
                            scale = viewModel.amountScale
                        ).toPlainString().formatWithGrouping()
                        else "---"

                    SpotTradeSide.Sell -> {

                        val reqCash = price.multiply(totalValue).divideSafelyWithDefaults(
                            divisor = viewModel.currentModel.selectedLeverage,
                            scale = if (viewModel.currentModel.selectedMarket?.market?.isIrtMarket() == true) 0 else 2
                        )
                        if (reqCash.isGreaterThan(BigDecimal.ZERO)) reqCash.toPlainString() else "---"
                    }
                }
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

            else -> {
                // Resets the derived fields first, so a stale total, cash figure or percentage
                // does not remain when the amount cannot be computed.
                viewModel.setState(
                    viewModel.currentModel.copy(
                        percentFiat = 0f,
                        orderCashNeeded = "---",
                        limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                            total = ""
                        )
                    )
                )
                when {
                    ValidUtil.areAllNotZero(totalTextValue, price) -> {
                        // This local quantity shadows the constructor value; totalTextValue 100,
                        // price 8 and amount scale 3 give 12.500, written as "12.5".
                        val quantity = totalTextValue.divideSafelyWithDefaults(
                            divisor = price,
                            scale = viewModel.currentModel.selectedMarket?.amountScale() ?: 0
                        )
                        viewModel.setState(
                            viewModel.currentModel.copy(
                                limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                                    quantity = (if (quantity.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else quantity.stripTrailingZeros())
                                        .toPlainString()
                                )
                            )
                        )
                    }

                    // Entered price empty - clear price and total
                    ValidUtil.isNullOrBlankOrZero(totalText) -> {
                        viewModel.setState(
                            viewModel.currentModel.copy(
                                orderCashNeeded = "---",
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
    }
}
