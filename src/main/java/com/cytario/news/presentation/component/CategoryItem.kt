package com.cytario.news.presentation.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import app.ui.ClickableItemContent
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions

/**
 * A selectable category chip whose selected look comes only from isSelected.
 */
@Composable
fun CategoryItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Shape and click handling come from ClickableItem; this only supplies the chip content.
    ClickableItem(
        shape = RoundedCornerShape(currentProDimensions().spacingXXLarge),
        content = {
            ClickableItemContent(
                text,
                isSelectable = true,
                isSelected = isSelected
            )
        },
        onClick = onClick
    )
}
