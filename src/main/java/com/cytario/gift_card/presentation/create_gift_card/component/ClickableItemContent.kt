/*
 * Renders an item as one row filling its Box parent, with an optional leading arrow icon, a
 * centered title and subtitle column, and a trailing image. The integer variant alone sets the
 * row's padding, border and vertical alignment, and whether the arrow shows. Sizes, text styles
 * and colors all come from the current theme.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The BoxScope receiver means this can only be called inside a Box, and imageRes is passed
 * straight through to renderImage.
 */
@Composable
fun BoxScope.ClickableItemContent(variant:Int,imageRes:Int,title:String,subtitle:String){
   val sizes=currentProDimensions()
   val types=currentTypography()
   val colors=Bit24Theme.currentColorSystem()
    // Variant 0 gets only vertical padding, and variant 1 gets horizontal plus vertical padding.
    // Any other value, such as 2 or -1, falls to the bordered style. There the border comes before
    // the padding, so it hugs the outer edge and the padding sits inside it.
    val modifier = when (variant) {
        0 ->
            Modifier
                .fillMaxSize()
                .padding(vertical = sizes.itemSpacing)


        1 ->
            Modifier
                .fillMaxSize()
                .padding(horizontal = sizes.itemSpacing, vertical = sizes.itemVerticalPadding)


        else ->
            Modifier
                .fillMaxSize()
                .border(
                    width = sizes.borderWidth,
                    color = colors.border,
                    shape = RoundedCornerShape(sizes.cornerRadius)
                )
                .padding(horizontal = sizes.itemSpacing)
                .padding(top = sizes.itemSpacing)

    }
    // Variant 1 pins the children to the bottom, and every other variant centers them vertically.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(sizes.itemSpacing),
        verticalAlignment = if (variant == 1) Alignment.Bottom else Alignment.CenterVertically
    ) {
        // Variant 1 shows no leading arrow
        if (variant != 1) {
            Bit24ProIcon(
                modifier= Modifier.size(sizes.iconSize),
                iconRes = R.drawable.arrow_left)
        }
        // weight(1f) gives the column whatever width the icon and image leave, which keeps the
        // image at the trailing end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(sizes.textSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            plainText(
                text = title,
                style = types.titleStyle,
            )
            plainText(
                text = subtitle,
                style = types.subtitleStyle,
                color = colors.textSecondary,
            )
        }
        // The image has a fixed size from the theme, so long text wraps inside the column rather
        // than shrinking it.
        renderImage(
            modifier = Modifier.size(sizes.imageSize),
            imageRes = imageRes
        )

    }
}
