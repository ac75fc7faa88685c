/*
 * Handles a new OCO stop price. It stores the raw text and clears stopPriceError. Then, when
 * amount and limit are non-zero, it sets the total to ratio times the smaller of the two. Unlike
 * the limit-price handler, this product is cut toward zero, and a failed calculation is reported
 * and treated as zero, which blanks the total.
 */
package com.cytario.spot_trade.presentation

import com.cytario.analytics.sentry.reportException
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.validation.ValidUtil
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

fun HandleOcoInput2(
    viewModel: SpotTradeViewModel,
    stopInput: String,
    amount: BigDecimal,
    limit: BigDecimal,
    ratio: BigDecimal
) {

    viewModel.updateModel(
        viewModel.getCurrentModel().copy(
            ocoOrderUiModel = viewModel.getCurrentModel().ocoOrderUiModel.copy(
                stopPrice = stopInput,
                stopPriceError = null
            )
        )
    )

    if (ValidUtil.areAllNotZero(amount, limit)) {
        // This snapshot is taken after the stop-price write, so both later copies keep it. A null
        // state ends the call with only the stop price stored.
        val currentModel = viewModel.modelState.value as SpotTradeUiModel? ?: return
        val (validityStatusState, displayAmount) = run {

            val monitorAmount: BigDecimal = amount.min(limit)
            // For example, amount 10, limit 4 and ratio 0.333 at scale 2 give 0.333 × 4 = 1.332,
            // which is cut to 1.33.
            val units: BigDecimal = try {
                (ratio.multiply(monitorAmount)).setScale(
                    currentModel.selectedMarket?.quantityScale() ?: 0,
                    RoundingMode.DOWN
                )
            } catch (e: Exception) {
                reportException(e)
                BigDecimal.ZERO
            }
            // The positivity check is paired with the value, so the branch below either writes the
            // value or blanks the total.
            units.isGreaterThan(BigDecimal.ZERO) to units
        }

        if (validityStatusState) {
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
