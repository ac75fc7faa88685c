/*
 * Draws a selectable category chip. It is a clickable, rounded item whose border and text colors
 * switch between two theme colors based on isSelected, and the click is passed straight through to
 * onClick.
 */
package com.cytario.news.presentation.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun CategoryItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    ClickableItem(
        shape = RoundedCornerShape(currentProDimensions().spacingXXLarge),
        border = BorderStroke(1.dp, if (isSelected) Bit24Theme.currentColorSystem.buttonFill else Bit24Theme.currentColorSystem.divider),
        content = {
            Bit24ProText(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                text = text,
                color = if (isSelected) Bit24Theme.currentColorSystem.textPrimary else Bit24Theme.currentColorSystem.textSecondary
            )
        },
        onClick = onClick
    )
}
