/*
 * Recomputes the slider position from the amount already typed, the reverse of the slider handler.
 * Buying reads quoteAmount and selling reads baseAmount. That amount is expressed as a percentage
 * of the available balance, capped at 100. Nothing changes while asset details are absent.
 */
package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.slider

import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiModel
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.ConversionUtil
import java.math.BigDecimal

internal fun BuyAndSellScreenViewModel.handleUpdateSliderValue() {
    val currentState = currentState().uiModel ?: return

    currentState.assetDetails?.let { assetDetailsModel ->
        val totalBalance = assetDetailsModel.asset?.availableValue
        val totalBalanceBigDecimal = ConversionUtil.parseBigDecimal(totalBalance, 7, false)

        val inputValue = if (currentState.isBuy()) currentState.quoteAmount else currentState.baseAmount
        val inputValueBigDecimal = ConversionUtil.parseBigDecimal(inputValue, 7, false)

        val baseState = currentState().uiModel
        var newState: BuyAndSellScreenUiModel? = null
        if (baseState != null) {
            val percentageValue =
                if (totalBalanceBigDecimal.signum() == 0) {
                    // A zero balance gives 0 instead of dividing by zero. Example: balance 200 and
                    // input 50 give 25f; an input of 300 gives 150, which is stored as 100.
                    0f
                } else {
                    (inputValueBigDecimal.toFloat() * 100) / totalBalanceBigDecimal.toFloat()
                }
            newState = baseState.copy(
                sliderValue = if (percentageValue > 100f) 100f
                else percentageValue
            )
        }
        setUiModel(newState)
    }
}
