/*
 * Handles an edit to the stop-limit total field by storing the raw text and then updating at most
 * one dependent field. The conditions are checked in order: the amount from price and quantity,
 * then the limit price from price and factor, and otherwise the amount is cleared when the input
 * parses to null or zero. Every write goes to viewModel.currentModel.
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
 * Applies the raw total input to the stop-limit order, then recalculates the amount
 * or the limit price.
 */
class StopLimitInput2(
    private val viewModel: SpotTradeViewModel,  // SpotTradeViewModel instance
    private val rawInput: String,  // Raw input string
    private val price: BigDecimal,
    private val quantity: BigDecimal,
    private val priceScale: Int,
    private val factor: BigDecimal,
    private val ratioScale: Int
) {
    fun run() {
        viewModel.currentModel = viewModel.currentModel.copy(
            stopLimitOrderUiModel = viewModel.currentModel.stopLimitOrderUiModel.copy(
                total = rawInput,
                totalError = null
            )
        )
        if (ValidUtil.areAllNotZero(price, quantity)) {
            // The amount is price divided by quantity at priceScale. For example, price 10 and
            // quantity 4 at scale 2 give 2.50, shown as "2.5" after trailing zeros are stripped.
            val totalOrders = price.divideSafelyWithDefaults(
                denominator = quantity,
                scale = priceScale
            )
            viewModel.currentModel = viewModel.currentModel.copy(
                stopLimitOrderUiModel = viewModel.currentModel.stopLimitOrderUiModel.copy(
                    amount = (if (totalOrders.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else totalOrders.stripTrailingZeros())
                        .toPlainString(),
                    amountError = null
                )
            )
        } else if (ValidUtil.areAllNotZero(price, factor)) {
            // The limit price is the product of factor and price, truncated toward zero at
            // ratioScale. Any exception is reported and replaced by zero, which is then written as
            // "0".
            val limitPrice = try {
                factor.multiply(price).setScale(ratioScale, RoundingMode.DOWN)
            } catch (e: Exception) {
                e.reportException()  // Reports any exceptions
                BigDecimal.ZERO  // Returns zero if there is an error
            }
            viewModel.currentModel = viewModel.currentModel.copy(
                stopLimitOrderUiModel = viewModel.currentModel.stopLimitOrderUiModel.copy(
                    limitPrice = (if (limitPrice.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else limitPrice.stripTrailingZeros())
                        .toPlainString(),
                    limitPriceError = null
                )
            )
        } else if (ValidUtil.isNullOrZero(ConversionUtil.parseBigDecimal(rawInput, 7, false))) {
            // Reached only when neither input pair is usable. In that case an empty or zero total
            // input also empties the amount and clears its error.
            viewModel.currentModel = viewModel.currentModel.copy(
                stopLimitOrderUiModel = viewModel.currentModel.stopLimitOrderUiModel.copy(
                    amount = "",
                    amountError = null
                )
            )
        }
    }
}
