/*
 * Declares the closed set of actions a profit/loss sheet can send, each an immutable value that
 * implements UiAction. Because the interface is sealed, a `when` over it can cover every case
 * without an else branch.
 */
package com.cytario.margin.core.profitLossSheet

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.margin.core.model.EditTpSlType
import java.math.BigDecimal

sealed interface ProfitLossSheetUiAction : UiAction {
    /**
     * Carries the sheet's whole starting state in one action. Both profit and loss arrive as a
     * value and a percent string, beside the leverage as BigDecimal and an isEdit flag.
     */
    data class SetDefaultValue(
        val id: String,
        val tradeSide: SpotTradeSide,
        val quoteCoinSymbol: String,
        val baseCoinSymbol: String,
        val profitValue: String,
        val profitPercent: String,
        val lossValue: String,
        val lossPercent: String,
        val selectedLeverage: BigDecimal,
        val type: EditTpSlType,
        val isEdit: Boolean,
    ) : ProfitLossSheetUiAction

    /**
     * Inputs are raw strings, so a partly typed number passes through unparsed.
     */
    data class ChangeProfitValue(val value: String) : ProfitLossSheetUiAction
    data class ChangeProfitPercentValue(val percent: String) : ProfitLossSheetUiAction
    data class ChangeLossValue(val value: String) : ProfitLossSheetUiAction
    data class ChangeLossPercentValue(val percent: String) : ProfitLossSheetUiAction
    data object ClearModel : ProfitLossSheetUiAction
    /**
     * The two flags are independent, so all four combinations can be sent.
     */
    data class CheckWarningOnFieldUnFocus(val canDismiss: Boolean, val updateAfterCheck: Boolean) : ProfitLossSheetUiAction
    data class UpdateOrderTpAndSL(val orderId : String) : ProfitLossSheetUiAction
    data class CheckLiquidityRisk(val updateOnSubmit: Boolean) : ProfitLossSheetUiAction
    data object ShowLiquidityRiskDialog : ProfitLossSheetUiAction
    data object DismissLiquidityRiskDialog : ProfitLossSheetUiAction
    data object GetMarketDetails : ProfitLossSheetUiAction
}
