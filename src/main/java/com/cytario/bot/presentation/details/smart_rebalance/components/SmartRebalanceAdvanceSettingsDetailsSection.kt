/*
 * Wraps AdvanceSettingsLimitsContent in a layout direction, right-to-left by default, and passes
 * the profit limit text, the loss limit text and the mode through unchanged.
 */
package com.cytario.bot.presentation.details.smart_rebalance.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import app.compose.sheets.AdvanceSettingsLimitsContent

/**
 * profitValue and lossValue arrive as ready-made strings. mode defaults to 0 and is forwarded
 * without any check.
 */
@Composable
fun AdvanceSettingsDetailsSection(
    modifier: Modifier,
    profitValue: String,
    lossValue: String,
    mode: Int = 0,
    direction: LayoutDirection = LayoutDirection.Rtl
) {
    // The override of LocalLayoutDirection reaches only the content composed inside this block.
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        AdvanceSettingsLimitsContent(
            mode = mode,
            modifier = modifier,
            profitLimit = profitValue,
            lossLimit = lossValue
        )
    }
}
