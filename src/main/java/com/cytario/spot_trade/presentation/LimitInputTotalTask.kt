/*
 * Handles a new total typed into the limit order form by deriving the amount from it and the price
 * already held in the UI model. run parses both strings again. When both are non-zero it stores
 * the computed amount next to the total exactly as typed. A blank total clears the form, and any
 * other input, such as a zero total, leaves the model unchanged.
 */
package com.cytario.spot_trade.presentation

import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.validation.ValidUtil
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

internal class LimitInputTotalTask(
    private val viewModel: SpotTradeViewModel,
    private val input: String,
    private val price: BigDecimal,
    private val amount: BigDecimal,
) {
    fun run() {
        val currentPrice = ConversionUtil.parseBigDecimal(
            viewModel.currentModel.limitOrderUiModel.usdtPriceForUnit,
            7,
            false
        )
        val inputTotal = ConversionUtil.parseBigDecimal(input, 7, false)

        // The amount is rebuilt from the parsed total and the current price; the typed total is kept.
        if (ValidUtil.areAllNotZero(currentPrice, inputTotal)) {
            val scale = viewModel.currentModel.selectedMarket?.scale() ?: 0
            // Rounds up at the selected market's scale, or 0 with no market: total 10 at price 3
            // and scale 2 gives 3.34.
            val newAmountFinal = inputTotal.divide(currentPrice, scale, RoundingMode.UP)

            viewModel.updateUiModel(
                viewModel.currentModel.copy(
                    limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                        amount = (if (newAmountFinal.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                        else newAmountFinal.stripTrailingZeros()).toPlainString(),
                        total = input
                    )
                )
            )
        } else if (ValidUtil.isNullOrBlank(input)) {
            viewModel.updateUiModel(
                viewModel.currentModel.copy(
                    limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                        amount = "",
                        usdtPriceForUnit = "",
                        total = "",
                        totalError = null
                    )
                )
            )
        }
    }
}
