package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.component.PrefixedNumericAction
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.parseBigDecimal
import java.math.BigDecimal
import java.math.RoundingMode

internal class SpotTradeViewModelReduceState14(
  private val model: SpotTradeViewModel,
  private val action: SpotTradeUiAction,
) {
  /** Strategy for incrementing/decrementing trailing stop delta respecting min/max and rounding. */
  internal fun reduce() {
    val ui = model.currentModel
    val current = ui.trailingStopUiModel.delta.parseBigDecimal()
    val max =
      when (ui.tradeSide) {
        // The Buy cap is ten times the Sell cap.
        SpotTradeSide.Buy -> BigDecimal("999.9")
        else -> BigDecimal("99.9") // For Sell side
      }
    val min = BigDecimal.ZERO

    val newDelta =
      when ((action as SpotTradeUiAction.OnDeltaFieldAction).action) {
        PrefixedNumericAction.Decrease -> {
          // BigDecimal(0.1) carries the binary double's expansion; rounding to one place UP and
          // clamping at min keeps the result at or above zero. Example: 0.05 minus that value
          // rounds up to 0.0.
          if (current.isGreaterThan(min)) current.subtract(BigDecimal(0.1)).setScale(1,
                                                                          RoundingMode.UP).coerceAtLeast(min) else current
        }
        PrefixedNumericAction.Increase -> {
          // The sum is rounded down to one place and clamped at max, so 999.85 on Buy steps to
          // 999.9, the cap.
          if (current.isLessThan(max)) {
            current.add(BigDecimal("0.1")).setScale(1, RoundingMode.DOWN).coerceAtMost(max)
          } else current
        }
      }
    model.updateUiModel(
      ui.copy(trailingStopUiModel = ui.trailingStopUiModel.copy(delta = newDelta.toPlainString()))
    )
  }
}
