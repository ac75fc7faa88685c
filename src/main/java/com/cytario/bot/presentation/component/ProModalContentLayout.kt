/*
 * Shows the strategy menu inside a column with the layout direction forced to right-to-left,
 * whatever the direction around it. The visible flag is passed to the menu as its lock value, and
 * the selection callback and the three option-enabled flags are passed through unchanged.
 */
package com.cytario.bot.presentation.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun ColumnScope.ProModalContentLayout(
    visible: Boolean,
    onSelect: (Int) -> Unit,
    firstOptionEnabled: Boolean,
    secondOptionEnabled: Boolean,
    thirdOptionEnabled: Boolean,
) {
    // Overrides LocalLayoutDirection only for this subtree, so the menu's rows, alignment and
    // padding are mirrored while the rest of the screen keeps its own direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        StrategyMenuContent(
            lock = visible,
            onSelect = onSelect,
            firstOptionEnabled = firstOptionEnabled,
            secondOptionEnabled = secondOptionEnabled,
            thirdOptionEnabled = thirdOptionEnabled,
        )
    }
}
