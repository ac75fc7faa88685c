/*
 * Acts as the body of a disposable effect. On start it snapshots the limits state, formats the
 * four default profit and loss values and resolves the trade id from the edit type. It then sends
 * a single SetDefaultValue action with those values, the user's inputs, the side and the current
 * price. On dispose it sends StopTimer, so the two actions bracket the effect's lifetime in that
 * order.
 */
package com.cytario.margin.core.profitLossSheet

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import com.cytario.core.domain.SpotTradeSide
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.margin.core.model.LimitsDataModel
import com.cytario.util.common.ext.formatNumber
import java.math.BigDecimal

class ProfitLossDefaultValueEffect(
    val viewModel: ProfitLossSheetViewModel,
    val editType: EditTpSlType,
    val side: SpotTradeSide,
    val tpInput: String,
    val slInput: String,
    val currentPrice: BigDecimal,
    val limitsState: State<LimitsDataModel>,
    val flagState: State<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // The limits are read once per invocation, so the formatted defaults reflect the limits at
        // the moment the effect starts.
        val defaultVal = limitsState.value
        val defaultProfitPrice =
            formatNumber(0, defaultVal.profitPrice)
        val defaultLossPrice =
            formatNumber(0, defaultVal.lossPrice)
        val defaultProfitPercent =
            formatNumber(0, defaultVal.profitPercent)
        val defaultLossPercent =
            formatNumber(0, defaultVal.lossPercent)
        val showProfitLossSpecialTools = isSpecialToolsShown(flagState)
        // An Order yields its orderId and anything else is treated as a Position; a null id, or a
        // type matching neither, falls back to "".
        val inTradeId = if (editType is EditTpSlType.Order) {
            (editType as? EditTpSlType.Order)?.order?.orderId ?: ""
        } else {
            (editType as? EditTpSlType.Position)?.position?.positionId ?: ""
        }
        viewModel.onAction(
            ProfitLossSheetUiAction.SetDefaultValue(
                positionIdOrOrderId = inTradeId,
                side = side,
                profitInput = tpInput,
                lossInput = slInput,
                defaultProfitPrice = defaultProfitPrice,
                defaultProfitPercent = defaultProfitPercent,
                defaultLossPrice = defaultLossPrice,
                defaultLossPercent = defaultLossPercent,
                currentPrice = currentPrice,
                type = editType,
                showProfitLossSpecialTools = showProfitLossSpecialTools
            )
        )
        // Dispose sends the same StopTimer action as the sheet's onDismiss, so the timer also
        // stops when the effect leaves composition without a dismiss.
        return object : DisposableEffectResult {
            override fun dispose() {
                viewModel.onAction(ProfitLossSheetUiAction.StopTimer)
            }
        }
    }
}
