/*
 * Turns a typed amount into a slider position, as a percentage of the available balance for the
 * chosen side, and stores it in state. Buy measures against the quote balance and Sell against the
 * base balance.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.parseBigDecimal
import java.math.BigDecimal
import java.math.RoundingMode

internal suspend fun SpotTradeViewModel.marketSliderValueUpdater(
    amount: String, side: SpotTradeSide
) {
    /* balance  */
    val balance = when (side) {
        SpotTradeSide.Buy -> currentModel.balanceDetails?.quoteBalance?.asset?.availableValue
        SpotTradeSide.Sell -> currentModel.balanceDetails?.baseBalance?.asset?.availableValue
    }
    // The balance is truncated down to amountScale, so 10.129 at scale 2 becomes 10.12.
    val availableBalance = balance.parseBigDecimal().setScale(amountScale, RoundingMode.DOWN)
    val typedValue = amount.parseBigDecimal()
    /* select status (buy, sell) -> check typed amount  */
    if (typedValue.isGreaterThan(BigDecimal.ZERO)) {
        /* slider */
        val division = typedValue.divideSafely(availableBalance, 2, RoundingMode.UP)
            .multiply(BigDecimal(100))
            .coerceAtMost(BigDecimal(100))
        // The ratio is rounded up to two decimals, scaled by 100 and capped at 100, so 3 against a
        // balance of 4 gives 75.0 and an amount above the balance gives 100.
        reduceState { currentModel.copy(sliderValue = division.toFloat()) }
    } else reduceState { currentModel.copy(sliderValue = 0f) }
}
