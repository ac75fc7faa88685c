/*
 * Handles a new OCO limit price. It stores the raw text first. Then, when ratio and quantity are
 * non-zero, it recalculates the total from the capped quantity. The second update reads the model
 * again, so it keeps the price just written.
 */
package com.cytario.spot_trade.presentation

import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.validation.ValidUtil
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

fun HandleOcoInput1(
    viewModel: SpotTradeViewModel,
    priceInput: String,
    ratio: BigDecimal,
    quantity: BigDecimal,
    maxAmount: BigDecimal
) {

    viewModel.updateModel(
        viewModel.getCurrentModel().copy(
            ocoOrderUiModel = viewModel.getCurrentModel().ocoOrderUiModel.copy(
                price = priceInput,
                priceError = null
            )
        )
    )

    val areAllNonZero = ValidUtil.areAllNotZero(ratio, quantity)
    if (areAllNonZero) {
        // The quantity is capped at maxAmount and then scaled by ratio. For example, quantity 5,
        // maxAmount 3 and ratio 1.25 give 3.75.
        val qtyForTotal: BigDecimal = quantity.min(maxAmount).multiply(ratio)
        // Rounds away from zero at the market's quantity scale, so 3.751 at scale 2 becomes 3.76.
        val units: BigDecimal = qtyForTotal.setScale(
            viewModel.getCurrentModel().selectedMarket?.quantityScale() ?: 0,
            RoundingMode.UP
        )
        if (units.isGreaterThan(BigDecimal.ZERO)) {
            viewModel.updateModel(
                viewModel.getCurrentModel().copy(
                    ocoOrderUiModel = viewModel.getCurrentModel().ocoOrderUiModel.copy(
                        total = (if (units.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else units.stripTrailingZeros()).toPlainString(),
                        totalError = null
                    )
                )
            )
        } else {
            // A zero or negative result blanks the total instead of showing a value.
            viewModel.updateModel(
                viewModel.getCurrentModel().copy(
                    ocoOrderUiModel = viewModel.getCurrentModel().ocoOrderUiModel.copy(
                        total = "",
                        totalError = null,
                    )
                )
            )
        }
    }
}
