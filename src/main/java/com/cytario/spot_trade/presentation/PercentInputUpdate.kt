/*
 * Turns a chosen percentage of the available balance into new trailing-stop field values and
 * writes them back through the view model. update branches on the trade side: Sell takes the share
 * from the base balance and Buy from the quote balance. Each side then fills the remaining fields
 * from the entered limit price, or derives the price from the other fields when the price is not
 * positive. Every write is a copy of viewModel.currentModel passed to updateModel, with the
 * matching error fields cleared. Arithmetic failures are reported and then either counted as zero
 * or answered with an empty value change sent to the view model.
 */
package com.cytario.spot_trade.presentation

import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.SpotTradeSide
import com.cytario.spot_trade.core.InputType
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isNumericallyEqual
import com.cytario.util.common.ext.parseBigDecimal
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Fills the trailing-stop inputs from a percentage of the available balance.
 */
internal class PercentInputUpdate(
    private val viewModel: SpotTradeViewModel,
    private val percent: BigDecimal
) {

    fun update() {
        when (viewModel.currentModel.tradeSide) {
            SpotTradeSide.Sell -> {
                // Only a parsed price greater than zero takes the priced path below; any other
                // value falls to the branch that derives the price.
                val price = viewModel.currentModel.trailingStopUiModel.limitPrice.parseBigDecimal()
                val amount = viewModel.currentModel.trailingStopUiModel.amount.parseBigDecimal()
                // The Sell share is taken from the base asset's available value.
                val balance = viewModel.currentModel.balanceDetails?.baseBalance
                    ?.asset?.availableValue
                    .parseBigDecimal()

                val newTotal = try {
                    // The fraction keeps every digit of the percent before it is multiplied, so
                    // 12.5 percent gives 0.125. Any failure here is reported and counts as
                    // zero, so the fields are cleared rather than left holding stale values.
                    percent
                        .divideSafely(BigDecimal(100), percent.scale() + 2, RoundingMode.DOWN)
                        .multiply(balance)
                } catch (e: Exception) {
                    e.reportException()
                    BigDecimal.ZERO
                }

                try {
                    // For 25 percent of a base balance of 2 and a price of 100, newTotal is 0.25 ×
                    // 2 = 0.50 and newAmount is 50.00 cut to amountScale, so the fields show
                    // amount 0.5 and total 50.
                    if (price.isGreaterThan(BigDecimal.ZERO)) {
                        // The inner catch keeps a multiply or rescale failure away from the outer
                        // handler, so the amount field is still written and total is left empty.
                        val newAmount = try {
                            newTotal
                                .multiply(price)
                                .setScale(viewModel.amountScale, RoundingMode.DOWN)
                        } catch (e: Exception) {
                            e.reportException()
                            BigDecimal.ZERO
                        }

                        val currentModel = viewModel.currentModel
                        viewModel.updateModel(
                            currentModel.copy(
                                trailingStopUiModel = currentModel.trailingStopUiModel.copy(
                                    amount = if (newTotal.isNumericallyEqual(BigDecimal.ZERO)) {
                                        ""
                                    } else {
                                        // Each field is cut toward zero to its scale before
                                        // trailing zeros are stripped, and toPlainString avoids
                                        // exponent notation, so 0.5000 shows as 0.5 and 1E+2 shows
                                        // as 100.
                                        newTotal.setScale(
                                            viewModel.priceScale,
                                            RoundingMode.DOWN
                                        ).stripTrailingZeros().toPlainString()
                                    },
                                    total = if (newAmount.isNumericallyEqual(BigDecimal.ZERO)) {
                                        ""
                                    } else {
                                        newAmount.setScale(
                                            viewModel.amountScale,
                                            RoundingMode.DOWN
                                        ).stripTrailingZeros().toPlainString()
                                    },
                                    amountError = null
                                )
                            )
                        )
                    } else {
                        // With no positive price, the price is rebuilt from the stored total
                        // divided by the amount read at the start of update, cut to amountScale.
                        // For example, total 50 and amount 0.5 give 100. The amount field then
                        // gets the new share, so the price reflects the old amount.
                        val currentModel = viewModel.currentModel.copy(
                            trailingStopUiModel = viewModel.currentModel.trailingStopUiModel.copy(
                                limitPrice = viewModel.currentModel.trailingStopUiModel.total.parseBigDecimal()
                                    .divideSafely(
                                        amount,
                                        viewModel.amountScale,
                                        RoundingMode.DOWN
                                    ).run {
                                        if (this.isNumericallyEqual(BigDecimal.ZERO))
                                            ""
                                        else this.stripTrailingZeros().toPlainString()
                                    },
                                amount = if (newTotal.isNumericallyEqual(BigDecimal.ZERO)) {
                                    ""
                                } else {
                                    // As in the priced path, this value is cut to priceScale.
                                    newTotal.setScale(
                                        viewModel.priceScale,
                                        RoundingMode.DOWN
                                    ).stripTrailingZeros().toPlainString()
                                },
                                limitPriceError = null,
                                amountError = null
                            )
                        )

                        viewModel.updateModel(currentModel)
                    }

                } catch (e: Exception) {
                    // Any failure while building or storing the model is reported, then an empty
                    // Total value change is sent through onAction.
                    e.reportException()
                    viewModel.onAction(
                        SpotTradeUiAction.OnValueChanged(
                            "",
                            InputType.Total
                        )
                    )
                }
            }

            SpotTradeSide.Buy -> {
                val price = viewModel.currentModel.trailingStopUiModel.limitPrice.parseBigDecimal()
                val amount = viewModel.currentModel.trailingStopUiModel.amount.parseBigDecimal()
                // Buy takes its share from the quote asset's available value instead of the base
                // asset's.
                val balance = viewModel.currentModel.balanceDetails?.quoteBalance?.asset?.availableValue
                    .parseBigDecimal()

                // Here the fraction is held at amountScale digits rather than percent.scale() + 2,
                // so with amountScale 2 a percent of 12.5 cannot keep its third digit. With 25
                // percent of a quote balance of 200, the result is 0.25 × 200 = 50.00.
                val newAmount = try {
                    percent
                        .divideSafely(BigDecimal(100), viewModel.amountScale) * balance
                } catch (e: Exception) {
                    e.reportException()
                    BigDecimal.ZERO
                }

                try {
                    if (price.isGreaterThan(BigDecimal.ZERO)) {
                        // With price 4 and priceScale 4, a share of 50 becomes 50 / 4 = 12.5 base
                        // units, which is shown in the amount field.
                        val newPrice =
                            newAmount.divideSafely(
                                price,
                                viewModel.priceScale
                            )

                        // Only the amount and its error are set here; total is written in the
                        // shared step after the branch.
                        val currentModel = viewModel.currentModel.copy(
                            trailingStopUiModel = viewModel.currentModel.trailingStopUiModel.copy(
                                amount = if (newPrice.isNumericallyEqual(BigDecimal.ZERO)) {
                                    ""
                                } else {
                                    newPrice.stripTrailingZeros().toPlainString()
                                },
                                amountError = null
                            )
                        )

                        viewModel.updateModel(currentModel)
                    } else {
                        // With no positive price and a positive amount, the price is derived as
                        // the share divided by the amount. If the amount is not positive either,
                        // only the total below changes.
                        if (amount.isGreaterThan(BigDecimal.ZERO)) {
                            val selContractTotals = newAmount.divideSafely(
                                amount,
                                viewModel.amountScale
                            )

                            val currentModel = viewModel.currentModel.copy(
                                trailingStopUiModel = viewModel.currentModel.trailingStopUiModel.copy(
                                    limitPrice = selContractTotals.stripTrailingZeros().toPlainString(),
                                    limitPriceError = null
                                )
                            )
                            viewModel.updateModel(currentModel)
                        }
                    }

                    // This write runs on both price paths and copies from viewModel.currentModel
                    // read again, so it builds on whatever the branch above stored rather than on
                    // that branch's local copy.
                    viewModel.updateModel(
                        viewModel.currentModel.copy(
                            trailingStopUiModel = viewModel.currentModel.trailingStopUiModel.copy(
                                total = if (newAmount.isNumericallyEqual(BigDecimal.ZERO)) {
                                    ""
                                } else {
                                    // The share is rescaled toward zero to amountScale before
                                    // display, so 50.00 shows as 50.
                                    newAmount.setScale(
                                        viewModel.amountScale,
                                        RoundingMode.DOWN
                                    ).stripTrailingZeros().toPlainString()
                                },
                                totalError = null
                            )
                        )
                    )
                } catch (e: Exception) {
                    // Failures are reported and answered with an empty Amount value change,
                    // whereas the Sell side sends Total.
                    e.reportException()
                    viewModel.onAction(
                        SpotTradeUiAction.OnValueChanged(
                            "",
                            InputType.Amount
                        )
                    )
                }
            }
        }
    }
}
