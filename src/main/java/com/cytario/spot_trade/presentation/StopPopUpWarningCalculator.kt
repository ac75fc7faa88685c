/*
 * Divides an amount text by the order price to get an approximate base coin amount. The result and
 * the base coin name go into a warning string resource. It returns null when the text is blank or
 * auto scaling is off.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode

// Builds the approximate coin amount warning from the stop price text.
internal class StopPopUpWarningCalculator(
    private val viewModel: SpotTradeViewModel,
) {
    suspend operator fun invoke(
        nativeOrderPrice: BigDecimal,
        nativeBaseAmountText: String,
        amountAutoScale: Boolean,
    ): ProFieldInfoType.Warning? {
        // A missing UI model or coin name shows as a dash.
        val baseCoinName =
            (viewModel.stickyState.uiModel as SpotTradeUiModel?)
                ?.baseCoinName
                .orPlaceholder("-")
        // With no selected market the scale is 0, so the result is cut to a whole number.
        val amountScale =
            (viewModel.stickyState.uiModel as SpotTradeUiModel?)?.selectedMarket?.amountScale ?: 0
        return if (nativeBaseAmountText.isNotBlank() && amountAutoScale) {
            val parsedAmount = ConversionUtil.toBigDecimal(nativeBaseAmountText, 7, false)
            // For example, 250 divided by 100 at scale 2 rounding DOWN gives 2.50, which is then
            // shown as 2.5.
            val approxQuote =
                parsedAmount.divideSafely(
                    divisor = nativeOrderPrice,
                    scale = amountScale,
                    roundingMode = RoundingMode.DOWN,
                )
            val stripped =
                if (approxQuote.signum() == 0) {
                    BigDecimal.ZERO
                } else {
                    approxQuote.stripTrailingZeros()
                }
            ProFieldInfoType.Warning(
                R.string.approximateCoinAmount,
                arrayOf(stripped.toPlainString(), baseCoinName),
            )
        } else {
            null
        }
    }
}
