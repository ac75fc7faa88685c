package com.cytario.core.ui.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24Theme

/**
 * ClickableItemContent is a composable function that represents a UI section for displaying clickable items with conditional styling.
 *
 *
 * @param itemPadding A Dp value specifying the padding to be applied to the item.
 * @param item The text content to be displayed for the clickable item.
 * @param index A boolean flag indicating the position of the item in a list which is first item or not, used to determine styling.
 */
@Composable
fun BoxScope.ClickableItemContent(
    itemPadding: Float,
    item: String,
    index: Boolean
) {
    // Horizontal padding comes from the caller, vertical padding is fixed by the theme.
    val modifier = Modifier.padding(
        horizontal = itemPadding.dp,
        vertical = Bit24Theme.currentProDimensions.spacingXSmall
    )
    val style = Bit24Theme.currentTypography.caption1
    // The flag picks one of two theme colours: brand text for the first item, else secondary text.
    val colors = if (index) {
        Bit24Theme.currentColorSystem.textBrand
    } else {
        Bit24Theme.currentColorSystem.textSecondary
    }
    // The text colour, style and padding are all taken from the theme except the horizontal inset.
    plainText(
        modifier = modifier,
        text = item,
        color = colors,
        style = style
    )
}
