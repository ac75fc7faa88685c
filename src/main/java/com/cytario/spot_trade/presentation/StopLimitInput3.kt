/*
 * Handles an edit to the stop-limit limit-price field. It stores the raw text, then derives the
 * total from price and quantity, or otherwise the amount from direction and quantity. Both
 * derivations round up. A blank or zero input then clears the total. Results are written to
 * viewModel.currentModel.
 */
package com.cytario.spot_trade.presentation

import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.validation.ValidUtil
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * Applies the raw limit price input to the stop-limit order, then recalculates the total
 * or the amount.
 */
class StopLimitInput3(
    private val viewModel: SpotTradeViewModel,  // SpotTradeViewModel instance
    private val rawInput: String,  // Raw input string
    private val price: BigDecimal,
    private val quantity: BigDecimal,
    private val direction: BigDecimal
) {
    fun run() {
        viewModel.currentModel = viewModel.currentModel.copy(
            stopLimitOrderUiModel = viewModel.currentModel.stopLimitOrderUiModel.copy(
                limitPrice = rawInput,
                limitPriceError = null
            )
        )
        if (ValidUtil.areAllNotZero(price, quantity)) {
            // Rounded up at pricePrecision: price 1.234 and quantity 2 give 2.468, which becomes
            // 2.47 at precision 2. A missing market gives scale 0, so the same product becomes 3.
            val total = price.multiply(quantity).setScale(
                viewModel.currentModel.selectedMarket?.pricePrecision ?: 0,  // Sets the scale for the result
                RoundingMode.UP  // Rounds up the result
            )
            // Built from uiState.uiModel rather than currentModel, so a null uiModel leaves only
            // the raw limit-price edit applied.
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
            if (ValidUtil.areAllNotZero(direction, quantity)) {
                val scale = viewModel.currentModel.selectedMarket?.amountPrecision ?: 0
                // The amount is direction divided by quantity, rounded up at the market's amount
                // precision. For example, 10 over 3 at precision 2 gives 3.34.
                val buyPrice = direction.divideSafely(
                    denominator = quantity,
                    scale = scale,
                    roundingMode = RoundingMode.UP
                )
                viewModel.uiState.uiModel?.let {
                    viewModel.currentModel = it.copy(
                        stopLimitOrderUiModel = it.stopLimitOrderUiModel.copy(
                            amount = (if (buyPrice.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else buyPrice.stripTrailingZeros())
                                .toPlainString(),
                            amountError = null
                        )
                    )
                }
            }
            // Checked independently of the amount step, so blank or zero text empties the total
            // even after an amount was derived.
            if (ValidUtil.isBlankOrZero(rawInput)) {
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
