/*
 * Applies a balance-percentage slider move to the stop-limit order form. reduce branches on
 * model.currentModel.tradeSide and takes the slider percentage of the available balance: the
 * secondary asset on Buy, the primary asset on Sell. It then writes the derived text fields
 * through model.setState, and every write also stores the slider value as autoFillConfig.
 * Exceptions are passed to reportException, and the outer failure path clears a field through
 * model.sendAction.
 */
package com.cytario.spot_trade.presentation

import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.SpotTradeSide
import com.cytario.spot_trade.core.InputType
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThanOrEqual
import com.cytario.util.common.ext.isNumericallyEqual
import com.cytario.util.common.ext.parseBigDecimal
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * action must be SpotTradeUiAction.OnSliderValueChanged, because each state write casts it to read
 * value.
 */
internal class SpotTradeViewModelReduceState15Branch2(
  private val model: SpotTradeViewModel,
  private val percentage: BigDecimal,
  private val action: SpotTradeUiAction,
) {
  internal fun reduce() {
    when (model.currentModel.tradeSide) {
      SpotTradeSide.Buy -> {
        val price = model.currentModel.stopLimitOrderUiModel.limitPrice.parseBigDecimal(7, false)
        val amount = model.currentModel.stopLimitOrderUiModel.amount.parseBigDecimal(7, false)
        val available =
          model.currentModel.balanceDetails?.secondaryDetails?.asset?.availableValue
            .parseBigDecimal(7, false)
        // Buy budget is percentage/100 times the secondary available value. Any exception here is
        // reported and gives a zero budget, so the form still updates.
        val totalIn =
          try {
            percentage
              .divideSafely(BigDecimal(100), model.amountScale)
              .multiply(available)
          } catch (e: Exception) {
            e.reportException()
            BigDecimal.ZERO
          }
        try {
          // A positive limit price wins and the budget becomes an amount. Only without one does a
          // positive amount let the branch below solve for a limit price instead.
          if (price.isGreaterThan(BigDecimal.ZERO)) {
            // A non-positive quantity leaves the amount field blank rather than showing 0.
            val quantity = totalIn.divideSafely(price, model.priceScale)
            // a zero value gets scale 0 so it prints as "0"
            val quantityText =
              if (quantity.isLessThanOrEqual(BigDecimal.ZERO)) {
                ""
              } else {
                (if (quantity.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                else quantity.stripTrailingZeros()).toPlainString()
              }

            model.setState(
              model.currentModel.copy(
                stopLimitOrderUiModel =
                  model.currentModel.stopLimitOrderUiModel.copy(amount = quantityText),
                autoFillConfig = (action as SpotTradeUiAction.OnSliderValueChanged).value,
              )
            )
          } else if (amount.isGreaterThan(BigDecimal.ZERO)) {
            // Budget divided by the entered amount gives a price, written into limitPrice. If
            // neither price nor amount is positive, neither field changes.
            val quantity = totalIn.divideSafely(amount, model.amountScale)
            model.setState(
              model.currentModel.copy(
                stopLimitOrderUiModel =
                  model.currentModel.stopLimitOrderUiModel.copy(
                    limitPrice =
                      (if (quantity.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                      else quantity.stripTrailingZeros()).toPlainString()
                  ),
                autoFillConfig = (action as SpotTradeUiAction.OnSliderValueChanged).value,
              )
            )
          }
          // This runs after either branch, so total always follows totalIn, and a zero budget
          // blanks it. It copies model.currentModel afresh, which carries forward the field
          // written just above when setState has already applied it.
          model.setState(
            model.currentModel.copy(
              stopLimitOrderUiModel =
                model.currentModel.stopLimitOrderUiModel.copy(
                  total = model.formatAmount(totalIn).takeIf { !totalIn.isNumericallyEqual(BigDecimal.ZERO) } ?: ""
                ),
              autoFillConfig = (action as SpotTradeUiAction.OnSliderValueChanged).value,
            )
          )
        } catch (e: Exception) {
          e.reportException()
          // Clears the amount through the regular value-change path before keeping the slider
          // position.
          model.sendAction(SpotTradeUiAction.OnValueChanged("", InputType.Amount))
          model.setState(
            model.currentModel.copy(autoFillConfig = (action as SpotTradeUiAction.OnSliderValueChanged).value)
          )
        }
      }
      else -> {
        // Sell side logic
        val price = model.currentModel.stopLimitOrderUiModel.limitPrice.parseBigDecimal(7, false)
        val amount = model.currentModel.stopLimitOrderUiModel.amount.parseBigDecimal(7, false)
        val available =
          model.currentModel.balanceDetails?.primaryDetails?.asset?.availableValue
            .parseBigDecimal(7, false)

        // Sell budget rounds the fraction up to two decimals before multiplying. For example, 0.34
        // of 10 available gives 3.40.
        val totalIn =
          try {
            percentage.divideSafely(BigDecimal(100), 2, RoundingMode.UP).multiply(available)
          } catch (e: Exception) {
            e.reportException()
            BigDecimal.ZERO
          }

        try {
          if (price.isGreaterThan(BigDecimal.ZERO)) {
            val quantity =
              try {
                // This is the counter value of the budget, truncated. For example, 3.40 × 2.5 =
                // 8.500, which becomes 8.50 at amountScale 2 and prints as 8.5. A failure is
                // reported and blanks the total.
                totalIn.multiply(price).setScale(model.amountScale, RoundingMode.DOWN)
              } catch (e: Exception) {
                e.reportException()
                BigDecimal.ZERO
              }
            // The amount field takes the budget itself, truncated to priceScale. Non-positive
            // values blank it.
            val amountText =
              if (totalIn.isLessThanOrEqual(BigDecimal.ZERO)) {
                ""
              } else {
                // Truncation can zero a small budget. For example, 0.004 at priceScale 2 gives
                // 0.00, which then prints as 0.
                val scaled = totalIn.setScale(model.priceScale, RoundingMode.DOWN)
                (if (scaled.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                else scaled.stripTrailingZeros()).toPlainString()
              }
            val totalText =
              if (quantity.isLessThanOrEqual(BigDecimal.ZERO)) {
                ""
              } else {
                val scaled = quantity.setScale(model.amountScale, RoundingMode.DOWN)
                (if (scaled.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                else scaled.stripTrailingZeros()).toPlainString()
              }

            model.setState(
              model.currentModel.copy(
                stopLimitOrderUiModel =
                  model.currentModel.stopLimitOrderUiModel.copy(
                    amount = amountText,
                    total = totalText,
                  ),
                autoFillConfig = (action as SpotTradeUiAction.OnSliderValueChanged).value,
              )
            )
          } else {
            // Without a positive limit price nothing is derived, so amount and total keep their
            // old text.
            model.setState(
              model.currentModel.copy(autoFillConfig = (action as SpotTradeUiAction.OnSliderValueChanged).value)
            )
          }
        } catch (e: Exception) {
          e.reportException()
          // Clears the total through the regular value-change path.
          model.sendAction(SpotTradeUiAction.OnValueChanged("", InputType.Total))
          model.setState(
            model.currentModel.copy(autoFillConfig = (action as SpotTradeUiAction.OnSliderValueChanged).value)
          )
        }
      }
    }
  }
}
