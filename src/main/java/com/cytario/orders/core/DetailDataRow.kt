/*
 * Draws one full-width, single-line row showing a value and its label from a string resource. The
 * value is the row's first child and the label its last, with a weighted spacer between them
 * taking all leftover width, so the two are pushed to opposite edges. The value's colour can be
 * overridden, while the label always uses the theme's secondary text colour.
 */
package com.cytario.orders.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * The default colour is read from the theme during composition, so callers that omit it follow the
 * current colour system.
 */
@Composable
fun DetailDataRow(labelRes: Int, data: String, color: Color = Bit24Theme.currentColorSystem.textPrimary) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.rowSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text direction is forced left-to-right so digits and symbols in the value keep their
        // order whatever the surrounding text direction.
        plainText(
            text = data,
            style = currentTypography.bodyText.copy(textDirection = TextDirection.Ltr),
            color = color,
            maxLines = 1
        )
        // Without this weight the label would sit right after the value instead of at the far
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        stringResourceText(
            resId = labelRes,
            style = currentTypography.bodyText,
            color = Bit24Theme.currentColorSystem.textSecondary,
            maxLines = 1
        )
    }
}
