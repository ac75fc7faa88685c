/*
 * Turns a typed limit-order amount into a slider percentage of the available balance and stores it
 * as limitSliderAmount in the view model's current UI model; buy compares against the quote asset
 * balance, sell against the base asset balance.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.isGreaterThan
import java.math.BigDecimal
import java.math.RoundingMode

internal class LimitSliderValueUpdater(
    val viewModel: SpotTradeViewModel,
) {

    /**
     * Only the value matching side is read; the other is ignored.
     */
    suspend operator fun invoke(
        buyValue: String?,
        sellValue: String?,
        side: SpotTradeSide,
    ) {
        // Ordinal 0 is the buy side, ordinal 1 the sell side
        when (side.ordinal) {
            0 -> {
                val amount = ConversionUtil.parseBigDecimal(buyValue, 7, false)
                // A zero or negative amount resets the slider to 0 without reading the balance.
                val result = if (isGreaterThan(amount, BigDecimal.ZERO)) {
                    // The balance is truncated toward zero to priceScale decimals before dividing,
                    // e.g. 10.129 at scale 2 becomes 10.12.
                    val availableQty = ConversionUtil.parseBigDecimal(viewModel.currentModel.balanceDetails?.quoteAssetDetails?.asset?.availableValue, 7, false).setScale(viewModel.priceScale, RoundingMode.DOWN)
                    // The ratio times 100 is capped at 100: a ratio of 0.5 gives 50, while 1.2
                    // gives 120 and is cut to 100.
                    divideSafely(amount, availableQty, 2, RoundingMode.UP).multiply(BigDecimal(100)).coerceAtMost(BigDecimal(100))
                } else {
                    BigDecimal.ZERO
                }
                // The percentage is stored as a Float, so BigDecimal precision can be lost here.
                viewModel.updateUiModel(viewModel.currentModel.copy(limitSliderAmount = result.toFloat()))
            }

            1 -> {
                val amount = ConversionUtil.parseBigDecimal(sellValue, 7, false)
                val result = if (isGreaterThan(amount, BigDecimal.ZERO)) {
                    // The sell side truncates the base asset balance to amountScale rather than
                    // priceScale.
                    val availableQty = ConversionUtil.parseBigDecimal(viewModel.currentModel.balanceDetails?.baseAssetDetails?.asset?.availableValue, 7, false).setScale(viewModel.amountScale, RoundingMode.DOWN)
                    divideSafely(amount, availableQty, 2, RoundingMode.UP).multiply(BigDecimal(100)).coerceAtMost(BigDecimal(100))
                } else {
                    BigDecimal.ZERO
                }
                viewModel.updateUiModel(viewModel.currentModel.copy(limitSliderAmount = result.toFloat()))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
