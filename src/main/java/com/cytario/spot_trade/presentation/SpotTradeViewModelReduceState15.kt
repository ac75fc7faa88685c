/*
 * Turns a slider percentage into form values for the spot trade screen. The share percent/100 of
 * an available balance is written, formatted or scaled, into the UI model of the selected order
 * category through viewModel.updateModel. Market, limit and stop market pick the balance by trade
 * side: quoteBalance for Sell and baseBalance for Buy. Limit also recomputes amount, total or
 * price from the price and amount already typed. Each step reads viewModel.currentModel afresh.
 * Limit failures are reported and replaced by a dispatched empty-value change, while OCO and
 * trailing stop are passed to coroutines in viewModelScope.
 */
package com.cytario.spot_trade.presentation

import androidx.lifecycle.viewModelScope
import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.SpotTradeSide
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.spot_trade.core.InputType
import com.cytario.spot_trade.presentation.model.LimitOrderUiModel
import com.cytario.util.common.ext.ConversionUtil.parseBigDecimal
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.divideSafelyWithDefaults
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isNumericallyEqual
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Single-use reducer for one slider change. Each branch that sets sliderValue casts action to
 * SpotTradeUiAction.OnSliderValueChanged, so callers must pass that action type.
 */
class SpotTradeViewModelReduceState15(
    private val viewModel: SpotTradeViewModel,
    private val percent: BigDecimal,
    private val action: SpotTradeUiAction
) {
    /**
     * The category decides which UI model changes. Within market, limit and stop market the trade
     * side then picks quoteBalance for Sell and baseBalance for Buy.
     */
    operator fun invoke() {
        when (viewModel.currentModel.selectedSpotTradeType) {
            SpotTradeCategoryType.MARKET -> {
                when (viewModel.currentModel.tradeSide) {
                    SpotTradeSide.Sell -> {
                        val total = viewModel.currentModel.balanceDetails?.quoteBalance?.asset?.availableValue.parseBigDecimal(7, false)
                        // The balance share is percent divided by 100 with scale 2 and
                        // RoundingMode.UP, then multiplied by the balance. For example, 25 and a
                        // balance of 80 give 0.25 × 80 = 20.00.
                        val typed = percent.divideSafely(
                            BigDecimal(100),
                            2,
                            RoundingMode.UP
                        ).multiply(total)
                        // A zero result is written as an empty string rather than "0". compareTo
                        // ignores scale, so 0.00 also counts as zero. Sell totals go through
                        // formatAmount.
                        viewModel.updateModel(
                            viewModel.currentModel.copy(
                                marketOrderUiModel = viewModel.currentModel.marketOrderUiModel.copy(
                                    totalAmount = typed.takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
                                        ?.let { SpotTradeViewModel.formatAmount( viewModel,it) }.orEmpty(),
                                    totalAmountInfoType = null
                                ),
                                sliderValue = (action as SpotTradeUiAction.OnSliderValueChanged).value
                            )
                        )
                    }

                    SpotTradeSide.Buy -> {
                        val total = viewModel.currentModel.balanceDetails?.baseBalance?.asset?.availableValue.parseBigDecimal(7, false)
                        val typed = percent.divideSafely(
                            BigDecimal(100),
                            2,
                            RoundingMode.UP
                        ).multiply(total)
                        // Same as Sell, except that the base balance is used and the total is
                        // formatted with formatPrice.
                        viewModel.updateModel(
                            viewModel.currentModel.copy(
                                marketOrderUiModel = viewModel.currentModel.marketOrderUiModel.copy(
                                    totalAmount = typed.takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
                                        ?.let {  SpotTradeViewModel.formatPrice(viewModel,it) }.orEmpty(),
                                    totalAmountInfoType = null
                                ),
                                sliderValue = (action as SpotTradeUiAction.OnSliderValueChanged).value
                            )
                        )
                    }
                }

            }

            SpotTradeCategoryType.LIMIT -> {
                // Price and amount already typed in the limit form decide which fields the Sell
                // and Buy branches below recompute.
                val price = viewModel.currentModel.limitOrderUiModel.price.parseBigDecimal(7, false)
                val amount = viewModel.currentModel.limitOrderUiModel.amount.parseBigDecimal(7, false)
                when (viewModel.currentModel.tradeSide) {
                    SpotTradeSide.Sell -> {
                        // Everything in the Sell path runs inside this try, including the cast of
                        // action. Any exception is therefore reported and turned into a dispatched
                        // empty Total change instead of an update.
                        try {
                            val total = viewModel.currentModel.balanceDetails?.quoteBalance?.asset?.availableValue.parseBigDecimal(7, false)
                            val typed = percent.divideSafely(
                                BigDecimal(100),
                                2,
                                RoundingMode.UP
                            ).multiply(total)
                            // typed is cut down to priceScale and becomes the amount text. For
                            // example, 20.00 with priceScale 4 is 20.0000 and shows as "20".
                            val adjustedTyped = typed.setScale(viewModel.priceScale, RoundingMode.DOWN)
                            // total1 is typed × price, cut DOWN to amountScale, so 20.00 × 1.5 at
                            // amountScale 2 gives 30.00. A failure here only reports the exception
                            // and falls back to zero, so it never reaches the outer catch.
                            val total1 = try {
                                typed.multiply(price).setScale(viewModel.amountScale, RoundingMode.DOWN)
                            } catch (e: Exception) {
                                e.reportException()
                                BigDecimal.ZERO
                            }
                            // With a positive price only amount, total and the slider value are
                            // replaced.
                            if (price.isGreaterThan(BigDecimal.ZERO)) {
                                // The amount text is empty when typed is zero; otherwise it is
                                // adjustedTyped without trailing zeros.
                                val amount =
                                    typed.takeIf { it.isNumericallyEqual(BigDecimal.ZERO).not() }?.let {
                                        adjustedTyped.stripTrailingZeros().toPlainString()
                                    }.orEmpty()
                                // The total text is empty for zero. Calling setScale again with
                                // the same scale and mode leaves total1's value unchanged before
                                // trailing zeros are dropped.
                                val total = total1.takeIf { it.isNumericallyEqual(BigDecimal.ZERO).not() }?.let {
                                    it.setScale(viewModel.amountScale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                                }.orEmpty()
                                // Only amount, total, their info types and sliderValue change
                                // here, and the return keeps the no-price path below from also
                                // running.
                                viewModel.updateModel(
                                    viewModel.currentModel.copy(
                                        limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                                            amount = amount,
                                            total = total,
                                            amountInfoType = null,
                                            totalInfoType = null
                                        ),
                                        sliderValue = (action as SpotTradeUiAction.OnSliderValueChanged).value
                                    )
                                )
                                return
                            }
                            // Without a price, derive it from total / amount
                            val price1 = total1.divideSafely(
                                adjustedTyped,
                                viewModel.amountScale,
                                RoundingMode.DOWN
                            )
                            val amount =
                                typed.takeIf { it.isNumericallyEqual(BigDecimal.ZERO).not() }?.let {
                                    adjustedTyped.stripTrailingZeros().toPlainString()
                                }.orEmpty()
                            val total2 = total1.takeIf { it.isNumericallyEqual(BigDecimal.ZERO).not() }?.let {
                                it.setScale(viewModel.amountScale, RoundingMode.DOWN).stripTrailingZeros()
                                    .toPlainString()
                            }.orEmpty()
                            // Each of the three texts is blank when its value is zero, so a zero
                            // price, amount or total shows as an empty field.
                            val price2 = price1.takeIf { it.isNumericallyEqual(BigDecimal.ZERO).not() }
                                ?.let { it.stripTrailingZeros().toPlainString() }.orEmpty()

                            // Unlike the positive-price path, a whole new LimitOrderUiModel
                            // replaces the old one. Its last three arguments are null, and
                            // sliderValue is not updated.
                            val design = LimitOrderUiModel(
                                price2,
                                amount,
                                total2,
                                null,
                                null,
                                null
                            )
                            viewModel.updateModel(
                                viewModel.currentModel.copy(limitOrderUiModel = design)
                            )
                            return

                        } catch (e: Exception) {
                            // Any failure in the Sell path is reported and followed by an
                            // OnValueChanged dispatch with an empty string for InputType.Total.
                            e.reportException()
                            viewModel.dispatch(
                                SpotTradeUiAction.OnValueChanged(
                                    "",
                                    InputType.Total
                                )
                            )
                            return
                        }
                    }


                    SpotTradeSide.Buy -> {
                        // The balance share is computed outside the try, so a failure while
                        // computing it is not caught below. For example, a base balance of 200 at
                        // 50 percent gives typed = 100.00.
                        val total = viewModel.currentModel.balanceDetails?.baseBalance?.asset?.availableValue.parseBigDecimal(7, false)
                        val typed = percent.divideSafely(
                            BigDecimal(100),
                            2,
                            RoundingMode.UP
                        ).multiply(total)
                        try {
                            // With a positive price, the amount becomes typed ÷ price at
                            // priceScale, so 100.00 and a price of 4 give 25. Otherwise a positive
                            // typed amount makes the price typed ÷ amount at amountScale. With
                            // neither, only total and the slider change.
                            if (price.isGreaterThan(BigDecimal.ZERO)) {
                                val total = typed.divideSafelyWithDefaults(
                                    price,
                                    viewModel.priceScale,
                                )
                                viewModel.updateModel(
                                    viewModel.currentModel.copy(
                                        limitOrderUiModel =
                                            viewModel.currentModel.limitOrderUiModel.copy(
                                                amount = total.takeIf { total.isNumericallyEqual(BigDecimal.ZERO).not() }
                                                    ?.let { it.stripTrailingZeros().toPlainString() }.orEmpty(),
                                            )
                                    )
                                )
                            } else if (amount.isGreaterThan(BigDecimal.ZERO)) {
                                // The price text is written even when this quotient is zero, since
                                // no takeIf filter is applied to it.
                                val total =
                                    typed.divideSafelyWithDefaults(amount, viewModel.amountScale)
                                viewModel.updateModel(
                                    viewModel.currentModel.copy(
                                        limitOrderUiModel =
                                            viewModel.currentModel.limitOrderUiModel.copy(
                                                price = total.stripTrailingZeros().toPlainString(),
                                            )
                                    )
                                )
                            }
                            // This local shadows the parsed amount above and holds the total text.
                            // It is typed cut DOWN to amountScale, so 100.00 becomes "100", and it
                            // is empty for zero.
                            val amount = typed.takeIf { it.isNumericallyEqual(BigDecimal.ZERO).not() }?.let {
                                it.setScale(viewModel.amountScale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
                            }.orEmpty()

                            // currentModel is read again rather than reused from a snapshot, so
                            // total and sliderValue are applied on top of the amount or price
                            // update above.
                            viewModel.updateModel(
                                viewModel.currentModel.copy(
                                    limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                                        total = amount,
                                        totalInfoType = null
                                    ),
                                    sliderValue = (action as SpotTradeUiAction.OnSliderValueChanged).value
                                )
                            )
                        } catch (e: Exception) {
                            // On failure the exception is reported and an empty Amount change is
                            // dispatched in place of the update.
                            e.reportException()
                            viewModel.dispatch(
                                SpotTradeUiAction.OnValueChanged(
                                    "",
                                    InputType.Amount
                                )
                            )
                        }
                    }
                }
            }

            // Stop limit changes no field and leaves sliderValue as it was.
            SpotTradeCategoryType.STOP_LIMIT -> {}
            // Stop market mirrors market but writes the share into stopMarketUiModel.total and
            // clears amountInfoType.
            SpotTradeCategoryType.STOP_MARKET -> {
                when (viewModel.currentModel.tradeSide) {
                    SpotTradeSide.Sell -> {
                        // Sell uses quoteBalance and formatAmount, while the Buy branch below uses
                        // baseBalance and formatPrice.
                        val total = viewModel.currentModel.balanceDetails?.quoteBalance?.asset?.availableValue.parseBigDecimal(7, false)
                        val priceUpdate = percent.divideSafely(
                            BigDecimal(100),
                            2,
                            RoundingMode.UP
                        ).multiply(total)
                        viewModel.updateModel(
                            viewModel.currentModel.copy(
                                stopMarketUiModel = viewModel.currentModel.stopMarketUiModel.copy(
                                    total = priceUpdate.takeIf {
                                        it.isNumericallyEqual(BigDecimal.ZERO).not()
                                    }?.let {
                                        SpotTradeViewModel.formatAmount(viewModel, priceUpdate)
                                    }.orEmpty(),
                                    amountInfoType = null
                                ),
                                sliderValue = (action as SpotTradeUiAction.OnSliderValueChanged).value
                            )
                        )
                    }

                    SpotTradeSide.Buy -> {
                        val total = viewModel.currentModel.balanceDetails?.baseBalance?.asset?.availableValue.parseBigDecimal(7, false)
                        val priceUpdate = percent.divideSafely(
                            BigDecimal(100),
                            2,
                            RoundingMode.UP
                        ).multiply(total)
                        viewModel.updateModel(
                            viewModel.currentModel.copy(
                                stopMarketUiModel = viewModel.currentModel.stopMarketUiModel.copy(
                                    total = priceUpdate.takeIf {
                                        it.isNumericallyEqual(BigDecimal.ZERO).not()
                                    }?.let {
                                        SpotTradeViewModel.formatPrice(viewModel, priceUpdate)
                                    }.orEmpty(),
                                    amountInfoType = null
                                ),
                                sliderValue = (action as SpotTradeUiAction.OnSliderValueChanged).value
                            )
                        )
                    }
                }
            }

            // Stop OCO likewise changes nothing.
            SpotTradeCategoryType.STOP_OCO -> {}
            SpotTradeCategoryType.OCO -> {
                // OCO and trailing stop hand percent to suspending reducers launched in
                // viewModelScope. invoke returns without waiting for them, and only the trailing
                // stop reducer also receives action.
                viewModel.viewModelScope.launch {
                    reduceStateTotalPercent( viewModel,percent)
                }
            }
            SpotTradeCategoryType.TRAILING_STOP -> {
                viewModel.viewModelScope.launch {
                    reduceStateAmountPercent( viewModel,percent, action)
                }
            }
        }
    }


}
