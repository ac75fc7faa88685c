/*
 * Renders a title label preceded by an info tooltip when tooltip text is given. Both sit in one
 * row, spaced by the small item spacing.
 */
package com.cytario.orders.core.margin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun InfoTitle(
    modifier: Modifier = Modifier,
    title: String,
    tooltip: String?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().smallItemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null tooltip leaves the tooltip out, so the title alone fills the row.
        if (tooltip != null) {
            Bit24ProInfoTooltip {
                // The tooltip's text in the look of TextLabelSlot's plain label.
                plainText(text = tooltip, style = currentTypography().bodySmall, color = Bit24Theme.currentColorSystem().textSecondary)
            }
        }

        // The title takes the theme's title style and colour, which sets it apart from the
        // tooltip's smaller secondary text.
        plainText(
            text = title,
            style = currentTypography().titleTextStyle,
            color = Bit24Theme.currentColorSystem().titleColor,
        )
    }
}
