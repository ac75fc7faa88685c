/*
 * Holds the full profit/loss sheet state as one immutable data class implementing UiModel, so an
 * update means building a new instance, for example with copy. Prices and inputs stay display
 * strings, while only leverage is a BigDecimal.
 */
package com.cytario.margin.core.profitLossSheet

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.margin.core.model.EditTpSlType
import java.math.BigDecimal

/**
 * Only isEdit and hasLiquidityRisk have defaults here, so any other field must be passed
 * explicitly.
 */
data class ProfitLossSheetUiModel constructor(
    val marketPrice: String,
    val orderPrice: String,
    val id: String,
    val tradeSide: SpotTradeSide,
    val quoteCoinSymbol: String,
    val baseCoinSymbol: String,
    val profitValue: String,
    val profitPercentValue: String,
    val profitFieldError: InfoType?,
    val lossValue: String,
    val lossPercentValue: String,
    val lossFieldError: InfoType?,
    val selectedLeverage: BigDecimal,
    val type: EditTpSlType,
    val isEdit: Boolean = false,
    val hasLiquidityRisk: Boolean = false,
    val applyChangesButtonViewState: ViewState,
    val showLiquidityRiskDialog: Boolean,
    val liquidityPrice: String,
) : UiModel {
    /**
     * Gives the empty starting state: empty price and input strings, "---" for both coin symbols
     * and the liquidity price, no field errors, zero leverage, Buy side and Content button state.
     */
    constructor() : this(
        marketPrice = "",
        orderPrice = "",
        id = "",
        tradeSide = SpotTradeSide.Buy,
        quoteCoinSymbol = "---",
        baseCoinSymbol = "---",
        profitValue = "",
        profitPercentValue = "",
        profitFieldError = null,
        lossValue = "",
        lossPercentValue = "",
        lossFieldError = null,
        selectedLeverage = BigDecimal.ZERO,
        type = EditTpSlType.Trade(""),
        applyChangesButtonViewState = ViewState.Content,
        showLiquidityRiskDialog = false,
        liquidityPrice = "---",
    )
}
