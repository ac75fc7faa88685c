/*
 * Handles an edit to the stop-limit amount field. It stores the raw text, then derives the total
 * from price and amount. If those are not usable, it derives the limit price from the existing
 * total instead. Results are written back into viewModel.currentModel as plain strings, with a
 * zero result shown as "0".
 */
package com.cytario.spot_trade.presentation

import com.cytario.analytics.sentry.reportException
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.divideSafelyWithDefaults
import com.cytario.util.common.validation.ValidUtil
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * Applies the raw amount input to the stop-limit order, then recalculates the total,
 * or the limit price from the current total.
 */
class StopLimitInput1(
    private val viewModel: SpotTradeViewModel,  // SpotTradeViewModel instance
    private val rawInput: String,  // Raw input string
    private val price: BigDecimal,
    private val amount: BigDecimal
) {
    fun run() {
        viewModel.currentModel = viewModel.currentModel.copy(
            stopLimitOrderUiModel = viewModel.currentModel.stopLimitOrderUiModel.copy(
                amount = rawInput,
                amountError = null
            )
        )
        // Example: price 2.5 and amount 3 with pricePrecision 0 give 7.5, which RoundingMode.DOWN
        // cuts to 7. A null selectedMarket also yields scale 0.
        if (ValidUtil.areAllNotZero(price, amount)) {
            val total = try {
                price.multiply(amount).setScale(
                    viewModel.currentModel.selectedMarket?.pricePrecision ?: 0,  // Sets the scale for the result
                    RoundingMode.DOWN  // Rounds down the result
                )
            } catch (e: Exception) {
                e.reportException()  // Reports any exceptions
                BigDecimal.ZERO  // Returns zero if there is an error
            }
            // Copies from uiState.uiModel rather than currentModel, so a null uiModel leaves only
            // the amount edit above applied. Zero becomes "0" rather than, for example, "0.00".
            // stripTrailingZeros with toPlainString turns 7.50 into "7.5" and 100 into "100".
            viewModel.uiState.uiModel?.let {
                viewModel.currentModel = it.copy(
                    stopLimitOrderUiModel = it.stopLimitOrderUiModel.copy(
                        total = (if (total.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else total.stripTrailingZeros())
                            .toPlainString(),
                        totalError = null
                    )
                )
            }
        } else {
            val totalString = (viewModel.uiState.uiModel)?.stopLimitOrderUiModel?.total
            val totalValue = ConversionUtil.parseBigDecimal(totalString, 7, false)
            if (ValidUtil.areAllNotZero(totalValue, amount)) {
                val scale = viewModel.currentModel.selectedMarket?.pricePrecision ?: 0
                // The limit price is the current total divided by amount, at the market's price
                // precision, or scale 0 when no market is selected.
                val limitPrice = totalValue.divideSafelyWithDefaults(
                    denominator = amount,
                    scale = scale
                )
                viewModel.uiState.uiModel?.let {
                    viewModel.currentModel = it.copy(
                        stopLimitOrderUiModel = it.stopLimitOrderUiModel.copy(
                            limitPrice = (if (limitPrice.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else limitPrice.stripTrailingZeros())
                                .toPlainString()
                        )
                    )
                }
            }
            // Runs after the limit-price step, not instead of it. A null or zero price therefore
            // empties the total and its error even when a limit price was just derived.
            if (ValidUtil.isNullOrZero(price)) {
                viewModel.uiState.uiModel?.let {
                    viewModel.currentModel = it.copy(
                        stopLimitOrderUiModel = it.stopLimitOrderUiModel.copy(
                            total = "",
                            totalError = null
                        )
                    )
                }
            }
        }
    }
}
