/*
 * Draws a placeholder block of seven enabled OrderDataRow rows. They are stacked in a full-width
 * column, padded with the theme's horizontal padding and spaced by its extra-small spacing.
 */
package com.cytario.bot.presentation.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun BotOrderItemSkeleton(
    modifier: Modifier = Modifier,
) {
    // The passed-in modifier is applied first; the Column then adds its own fill-width,
    // padded Modifier.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(currentProDimensions().horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().spacingXSmall),
    ) {
        // The row count is fixed. Each row gets enabled = true, so OrderDataRow clips both of its
        // slots to rounded corners and applies withInspector to them.
        repeat(7) {
            OrderDataRow(
                enabled = true,
            )
        }
    }
}
