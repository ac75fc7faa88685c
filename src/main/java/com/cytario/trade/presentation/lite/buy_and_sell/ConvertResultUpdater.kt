/*
 * A function object that maps a successful conversion result into the buy/sell screen state, with
 * the branch number chosen at construction. Direction and the amount typed by the user are read
 * from uiModel, which is captured when the object is built. The copy itself is made from the view
 * model's state at call time, so the two can differ if state changed in between. In every branch
 * the unit price comes from meta.source when buying and from meta.destination when selling, with
 * "-" when it is missing.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.otc.domain.entity.ConvertResult
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiModel
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.formatDecimal
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.util.common.ext.parseIntSafe
import java.math.BigDecimal

// Maps conversion results to new screen states; [branch] selects which mapping runs.
class ConvertResultUpdater(
    val viewModel: BuyAndSellScreenViewModel,
    val uiModel: BuyAndSellScreenUiModel,
    val branch: Int,
) : (Any?) -> Any? {

    /**
     * Each branch casts to a ConvertResult success, so an Error value throws ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        when (branch) {
            0 -> {
                // Branch 0 marks the balance as loaded and updates only the unit price; no amount
                // fields are touched.
                val result = value as DataResult.Success<ConvertResult?>
                val viewModelCurrentState = viewModel.currentState().uiModel
                return (
                    StickyState.Success(
                        data =
                            viewModelCurrentState?.copy(
                                balanceState = ViewState.Content,
                                eachPrice =
                                    if (uiModel.isBuy) {
                                        // For example, with isBuy true and a null meta, the price
                                        // becomes "-".
                                        result.data?.meta?.source
                                    } else {
                                        result.data?.meta?.destination
                                    }.orPlaceholder(placeholder = "-"),
                            ),
                    )
                )
            }
            1 -> {
                // Branch 1 fills in the destination side from the amount the user entered on the
                // source side.
                val sourceAmount = uiModel.sourceAmount
                (value as DataResult.Success<ConvertResult?>)
                val viewModelCurrentState = viewModel.currentState().uiModel
                // An empty sourceAmount, or one that parses to a value equal to zero, clears
                // destinationAmount to "". If parseBigDecimal returns null, compareTo yields null
                // rather than 0, so the code goes on to format the result. This branch also clears
                // amountError.
                return (
                    StickyState.Success(
                        data =
                            viewModelCurrentState?.copy(
                                destinationAmount =
                                    if (
                                        sourceAmount.isEmpty() ||
                                        sourceAmount.parseBigDecimal(7, false)?.compareTo(BigDecimal.ZERO) == 0
                                    ) {
                                        ""
                                    } else {
                                        // The decimal places come from selectedCoin, while the
                                        // else branch uses selectedTradePair.
                                        formatDecimal(
                                            uiModel.selectedCoin?.decimalPlace.parseIntSafe(),
                                            value.data?.result,
                                        ).orPlaceholder(
                                            placeholder = "-",
                                        )
                                    },
                                eachPrice =
                                    if (uiModel.isBuy) {
                                        value.data?.meta?.source
                                    } else {
                                        value.data?.meta?.destination
                                    }.orPlaceholder(placeholder = "-"),
                                amountError = null,
                            ),
                    )
                )
            }
            else -> {
                // The else branch works in the reverse direction: it derives sourceAmount from the
                // destinationAmount the user entered. Unlike branch 1, it leaves amountError and
                // balanceState unchanged.
                val destinationAmount = uiModel.destinationAmount
                (value as DataResult.Success<ConvertResult?>)
                val viewModelCurrentState = viewModel.currentState().uiModel
                return (
                    StickyState.Success(
                        data =
                            viewModelCurrentState?.copy(
                                eachPrice =
                                    if (uiModel.isBuy) {
                                        (value.data?.meta?.source)
                                    } else {
                                        (value.data?.meta?.destination)
                                    }.orPlaceholder(placeholder = "-"),
                                sourceAmount =
                                    if (
                                        destinationAmount.isEmpty() ||
                                        destinationAmount.parseBigDecimal(
                                            7,
                                            false,
                                        )?.compareTo(BigDecimal.ZERO) == 0
                                    ) {
                                        ""
                                    } else {
                                        // This branch formats with the trade pair's decimalPlace,
                                        // and a null result becomes "-".
                                        formatDecimal(
                                            (uiModel.selectedTradePair)?.decimalPlace.parseIntSafe(),
                                            value.data?.result,
                                        ).orPlaceholder(placeholder = "-")
                                    },
                            ),
                    )
                )
            }
        }
    }
}
