/*
 * Shows a smart-rebalance bot's investment settings by forwarding them to SheetContentLambda under
 * a layout direction that defaults to right-to-left. The settings are the amount, the asset type,
 * the period type, the check type and the check percent. Nothing is computed here. The composable
 * only sets the direction and maps parameter names.
 */
package com.cytario.bot.presentation.details.smart_rebalance.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import app.customerclub.ui.SheetContentLambda

import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceAssetsType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType

/**
 * investmentAmount and rebalanceCheckPercent are preformatted strings, and the three enums are
 * passed as they are. No value is checked or reformatted in this function.
 */
@Composable
fun InvestmentDetailsSection(
    modifier: Modifier,
    investmentAmount: String,
    assetsType: RebalanceAssetsType,
    rebalancePeriodTimeType: RebalancePeriodTimeType,
    rebalanceCheckPercent: String,
    rebalanceCheckType: RebalanceCheckType,
    direction: LayoutDirection = LayoutDirection.Rtl
) {
    // The given direction applies to everything SheetContentLambda composes, so callers can switch
    // to left-to-right without changing the sheet.
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        // Arguments are passed by name, so their order can differ from the parameter list without
        // effect. assetsType is passed under the name rebalanceAssetsType.
        SheetContentLambda(
            modifier = modifier,
            rebalanceAssetsType = assetsType,
            investmentAmount = investmentAmount,
            rebalanceCheckType = rebalanceCheckType,
            rebalanceCheckPercent = rebalanceCheckPercent,
            rebalancePeriodTimeType = rebalancePeriodTimeType
        )
    }
}
