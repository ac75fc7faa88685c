/*
 * Shows the take-profit and stop-loss sheet body for the margin position selected in the UI model.
 * It maps that position's side, coin symbols, leverage and current limits onto the shared
 * ProfitLossSheetContent. Calculate and dismiss events are sent back to the view model as
 * MarginPositionsTabUiAction values, so the sheet never computes results itself.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions

import androidx.compose.runtime.Composable

import com.cytario.core.domain.SpotTradeSide
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.margin.core.model.LimitsDataModel
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetContent
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.util.common.ext.parseBigDecimal

import kotlin.Unit

/**
 * Implements a composable function type, so it can be built with its model and view model and then
 * invoked inside a bottom sheet's content lambda.
 */
class MarginPositionProfitLossContent(
    private val uiModel: MarginPositionsTabUiModel,
    private val viewModel: MarginPositionsViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val position = uiModel.selectedMarginPosition
        // With no selected position nothing is drawn, and the sheet container stays empty.
        if (position != null) {
            // Every side other than SELL maps to Buy, including MarginOrderSide.ALL if it ever
            // arrives here.
            val side = if (position.side == MarginOrderSide.SELL) SpotTradeSide.Sell else SpotTradeSide.Buy
            val editTpSlType = EditTpSlType.Position(position)
            // A missing coin gives an empty symbol string instead of null.
            val base = position.baseCoin?.symbol.orEmpty()
            val quote = position.quoteCoin?.symbol.orEmpty()
            val leverage = position.leverage.parseBigDecimal(7, false)
            // Missing percentages become empty strings, while takeProfit and stopLoss are passed
            // through unchanged, nulls included.
            val tpPercent = position.takeProfitPercent.orEmpty()
            val slPercent = position.stopLossPercent.orEmpty()

            val value = LimitsDataModel(
                takeProfit = position.takeProfit,
                takeProfitPercentage = tpPercent,
                stopLoss = position.stopLoss,
                stopLossPercentage = slPercent
            )

            ProfitLossSheetContent(
                symbol = null,
                base = base,
                quote = quote,
                editTpSlType = editTpSlType,
                lever = leverage,
                side = side,
                value = value,
                calculate = { viewModel.submitAction(MarginPositionsTabUiAction.OnCalculatePosition(it.amount, it.takeProfit, it.stopLoss)) },
                onConfirm = {},
                onDismiss = { viewModel.submitAction(MarginPositionsTabUiAction.OnDismissLimitsSheet) },
                null
            )
        }
    }
}
