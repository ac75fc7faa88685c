/*
 * Shows the bot's currency list through ComposeContentDispatcher under a chosen layout direction,
 * right-to-left by default.
 */
package com.cytario.bot.presentation.details.smart_rebalance.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.trade.presentation.lite.buy_and_sell.ComposeContentDispatcher

/**
 * onClick defaults to a no-op, so callers can omit it.
 */
@Composable
fun CurrencyPieChartSection(
    modifier: Modifier,
    direction: LayoutDirection = LayoutDirection.Rtl,
    botCurrencies: List<SmartRebalanceCurrency>,
    onClick: () -> Unit = {}
) {
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        // The type is fixed at 25. botCurrencies, modifier and onClick are passed by position, so
        // their order must match the dispatcher's parameters.
        ComposeContentDispatcher(type = 25, botCurrencies,modifier,onClick)
    }
}
