/*
 * Handles a new OCO stop-limit price. It stores the raw text, then sets the total to quantity
 * times the smaller of this price and the stored limit price. The limit price is read back from
 * the model as text and parsed. So the total is only recalculated when both quantity and the
 * parsed limit price are non-zero.
 */
package com.cytario.spot_trade.presentation

import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.validation.ValidUtil
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

fun HandleOcoInput3(
    viewModel: SpotTradeViewModel,
    priceInput: String,
    quantity: BigDecimal
) {

    viewModel.updateModel(
        viewModel.getCurrentModel().copy(
            ocoOrderUiModel = viewModel.getCurrentModel().ocoOrderUiModel.copy(
                stopLimitPrice = priceInput,
                stopPriceError = null
            )
        )
    )

    // This is read after the write above. A null state gives a null price, which goes straight to
    // parseBigDecimal.
    val limitPrice = (viewModel.modelState.value as SpotTradeUiModel?)?.ocoOrderUiModel?.price

    val limitPriceValue = ConversionUtil.parseBigDecimal(limitPrice, 7, false)

    val areAllNonZero = ValidUtil.areAllNotZero(quantity, limitPriceValue)

    if (areAllNonZero) {
        val currentModel = viewModel.modelState.value as SpotTradeUiModel? ?: return
        val (validityStatus, displayAmount) = run {
            // For example, stop-limit 101.5, limit 100 and quantity 0.5 give 100 × 0.5 = 50.0.
            // That value rounds up at the quantity scale and displays as "50".
            val usdAmount: BigDecimal = (ConversionUtil.parseBigDecimal(priceInput, 7, false).min(limitPriceValue)).multiply(quantity)
            val units: BigDecimal = usdAmount.setScale(
                currentModel.selectedMarket?.quantityScale() ?: 0,
                RoundingMode.UP
            )
            // A result that is not positive blanks the total field.
            units.isGreaterThan(BigDecimal.ZERO) to units
        }

        if (validityStatus) {
            viewModel.updateModel(
                currentModel.copy(
                    ocoOrderUiModel = currentModel.ocoOrderUiModel.copy(
                        total = (if (displayAmount.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else displayAmount.stripTrailingZeros()).toPlainString(),
                        totalError = null
                    )
                )
            )
        } else {
            viewModel.updateModel(
                currentModel.copy(
                    ocoOrderUiModel = currentModel.ocoOrderUiModel.copy(
                        total = "",
                        totalError = null
                    )
                )
            )
        }
    }
}
