/*
 * Moves the stop-market slider to match a typed amount. It reads the available balance for the
 * chosen side, works out what share of that balance the amount is, and writes the share into the
 * view model's current UI model.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.isGreaterThan
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.ranges.coerceAtMost

class StopMarketSliderValueUpdater(private val viewModel: SpotTradeViewModel) {
    suspend operator fun invoke(quantity: String?, side: SpotTradeSide) {
        // Buying spends the quote asset and selling spends the base asset. The balance is cut down
        // to the amount scale, so it matches what the user can enter.
        val totalQuantity = when (side) {
            SpotTradeSide.Buy -> ConversionUtil.parseBigDecimal(viewModel.getCurrentModel().balanceDetails?.quoteAssetDetails?.asset?.availableValue, 7, false)
                .setScale(viewModel.getAmountScale(), RoundingMode.DOWN)
            SpotTradeSide.Sell ->ConversionUtil.parseBigDecimal(viewModel.getCurrentModel().balanceDetails?.baseAssetDetails?.asset?.availableValue, 7, false)
                .setScale(viewModel.getAmountScale(), RoundingMode.DOWN)
        }
        val amount = ConversionUtil.parseBigDecimal(quantity, 7, false)
        // Share of the available balance taken by the entered amount, in percent and capped at 100
        val percent = when {
            amount.isGreaterThan(BigDecimal.ZERO) -> {
                amount.divideSafely(totalQuantity, 2, RoundingMode.UP)
                    .multiply(BigDecimal(100))
                    .coerceAtMost(BigDecimal(100))
            }
            else -> BigDecimal.ZERO
        }
        // For example, entering 25 against a balance of 100 gives 0.25, which becomes a slider
        // value of 25.
        viewModel.updateUiModel(viewModel.getCurrentModel().copy(sliderPercent = percent.toFloat()))
    }
}
