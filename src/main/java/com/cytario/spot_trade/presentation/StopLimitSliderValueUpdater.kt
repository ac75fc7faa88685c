/*
 * Turns the entered buy or sell value into a slider percent and stores it through updateUiModel on
 * a copy of the view model's current model. Buy divides by the quote asset's available balance,
 * scaled down to amountScale. Sell divides by the base asset's available balance, scaled down to
 * priceScale.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.util.common.ext.ConversionUtil.parseBigDecimal
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.isGreaterThan
import java.math.BigDecimal
import java.math.RoundingMode

// Sets the slider percent to the entered value relative to the available balance, capped at 100.
internal class StopLimitSliderValueUpdater(
    private val viewModel: SpotTradeViewModel
) {
    suspend operator fun invoke(
        buyValue: String?,
        sellValue: String?,
        side: SpotTradeSide
    ) {
        when (side) {
            SpotTradeSide.Buy -> {
                // Only buyValue is read on this side; sellValue is ignored.
                val total = buyValue.parseBigDecimal(7, false)
                // A total that is not greater than zero skips the division and resets the slider
                // to 0.
                if (total.isGreaterThan(BigDecimal.ZERO)) {
                    // divideSafely is called with 2 and RoundingMode.UP, and its quotient is
                    // multiplied by 100 and capped. A quotient of 0.25 gives 25, while 1.5 gives
                    // 150, which is cut to 100.
                    val totalBuy = total.divideSafely(
                        viewModel.currentModel.balanceDetails?.quote?.asset?.availableValue.parseBigDecimal(7, false)
                            .setScale(
                                viewModel.amountScale,
                                RoundingMode.DOWN,
                            ),
                        2,
                        RoundingMode.UP,
                    ).multiply(BigDecimal(100)).coerceAtMost(BigDecimal(100))

                    // Only sliderPercent changes; every other field keeps the value currentModel
                    // holds at this moment.
                    viewModel.updateUiModel(
                        viewModel.currentModel.copy(
                            sliderPercent = totalBuy.toFloat()
                        )
                    )
                } else {
                    viewModel.updateUiModel(
                        viewModel.currentModel.copy(
                            sliderPercent = 0f
                        )
                    )
                }
            }

            SpotTradeSide.Sell -> {
                // Only sellValue is read on this side.
                val total = sellValue.parseBigDecimal(7, false)
                if (total.isGreaterThan(BigDecimal.ZERO)) {
                    // Follows the same steps as the buy branch, so a sell value above the base
                    // balance also shows 100.
                    val totalSell = total.divideSafely(
                        viewModel.currentModel.balanceDetails?.base?.asset?.availableValue.parseBigDecimal(7, false)
                            .setScale(
                                viewModel.priceScale,
                                RoundingMode.DOWN,
                            ),
                        2,
                        RoundingMode.UP,
                    ).multiply(BigDecimal(100)).coerceAtMost(BigDecimal(100))
                    viewModel.updateUiModel(
                        viewModel.currentModel.copy(
                            sliderPercent = totalSell.toFloat()
                        )
                    )
                } else {
                    viewModel.updateUiModel(
                        viewModel.currentModel.copy(
                            sliderPercent = 0f
                        )
                    )
                }
            }
        }
    }
}
