/*
 * Sets the order slider from the typed amount on the chosen side, measuring Buy amounts against
 * the available quote asset and Sell amounts against the available base asset. Each call reads
 * viewModel.currentModel and writes back a copy in which only sliderValue changes, so the result
 * depends on the balance details in the model at call time.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.isGreaterThan
import java.math.BigDecimal
import java.math.RoundingMode

class TrailingStopSliderUpdateAction(
    private val viewModel: SpotTradeViewModel,
) {
    fun updateSliderValue(
        buyAmount: String,
        sellAmount: String,
        side: SpotTradeSide,
    ) {
        // The slider shows the entered amount as a percentage of the available balance, capped at 100.
        when (side) {
            SpotTradeSide.Buy -> {
                val amount = ConversionUtil.parseBigDecimal(buyAmount, 7, false)

                if (amount.isGreaterThan(BigDecimal.ZERO)) {
                    // The available quote balance is truncated, not rounded, to the view model's
                    // priceScale before the division.
                    val availableQuoteAssetAmount =
                        ConversionUtil
                            .parseBigDecimal(
                                viewModel.currentModel.balanceDetails
                                    ?.quoteAssetDetails
                                    ?.asset
                                    ?.availableValue,
                                7,
                                false,
                            ).setScale(
                                viewModel.priceScale,
                                RoundingMode.DOWN,
                            )
                    // The quotient keeps two decimals rounded up, so the slider moves in whole
                    // points: 50 of 200 gives 0.25 and then 25, 1 of 3 gives 0.34 and then 34, and
                    // 300 of 200 gives 150, which is capped to 100.
                    val percent = amount.divideSafely(availableQuoteAssetAmount, 2, RoundingMode.UP).multiply(BigDecimal(100)).coerceAtMost(BigDecimal(100))

                    viewModel.updateUiModel(
                        viewModel.currentModel.copy(
                            sliderValue = percent.toFloat(),
                        ),
                    )
                } else {
                    // A zero or negative amount resets the slider to 0 without reading the
                    // balance.
                    viewModel.updateUiModel(
                        viewModel.currentModel.copy(
                            sliderValue = 0f,
                        ),
                    )
                }
            }

            SpotTradeSide.Sell -> {
                val amount = ConversionUtil.parseBigDecimal(sellAmount, 7, false)

                if (amount.isGreaterThan(BigDecimal.ZERO)) {
                    // The Sell side truncates the base balance to amountScale rather than
                    // priceScale.
                    val availableBaseAssetAmount =
                        ConversionUtil
                            .parseBigDecimal(
                                viewModel.currentModel.balanceDetails
                                    ?.baseAssetDetails
                                    ?.asset
                                    ?.availableValue,
                                7,
                                false,
                            ).setScale(
                                viewModel.amountScale,
                                RoundingMode.DOWN,
                            )
                    // This uses the same two-decimal round-up and 100 cap as the Buy branch, so
                    // 0.5 of 2 gives 0.25 and then 25.
                    val percent = amount.divideSafely(availableBaseAssetAmount, 2, RoundingMode.UP).multiply(BigDecimal(100)).coerceAtMost(BigDecimal(100))

                    viewModel.updateUiModel(
                        viewModel.currentModel.copy(
                            sliderValue = percent.toFloat(),
                        ),
                    )
                } else {
                    // A zero or negative sell amount also clears the slider to 0.
                    viewModel.updateUiModel(
                        viewModel.currentModel.copy(
                            sliderValue = 0f,
                        ),
                    )
                }
            }
        }
    }
}
