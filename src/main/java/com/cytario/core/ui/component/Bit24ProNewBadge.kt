/*
 * Draws a badge in one of two forms, picked by the BadgeType subtype: a rounded row holding an
 * optional icon and text, or a filled circle. The caller supplies the colors and the optional
 * border. The padding, dot size, text style, text color and line limit come from the BadgeType
 * value itself.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * A small badge on [backgroundColor], outlined in [borderColor] when one is given: a label (with its
 * icon) for [BadgeType.Text], a dot for [BadgeType.Dot].
 */
@Composable
fun NewBadge(
    modifier: Modifier = Modifier,
    badgeType: BadgeType,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color? = null,
) {
    when (badgeType) {
        is BadgeType.Text -> {
            // The background and the border share one shape, so their corners line up.
            val shape = RoundedCornerShape(currentProDimensions.badgeCornerRadius)
            // Background and border come before padding, so the fill and outline cover the padded
            // area and the padding only insets the content.
            Row(
                modifier = modifier
                    .background(backgroundColor, shape)
                    .then(if (borderColor != null) Modifier.border(currentProDimensions.borderWidth, borderColor, shape) else Modifier)
                    .padding(badgeType.contentHorizontalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null icon draws nothing, so the text starts at the padding edge.
                badgeType.icon?.invoke()
                // A null textColor falls back to the theme's primary text color.
                Bit24ProText(
                    text = badgeType.text,
                    style = badgeType.textStyle,
                    color = badgeType.textColor ?: Bit24Theme.currentColorSystem.textPrimary,
                    maxLines = badgeType.maxLines,
                )
            }
        }
        is BadgeType.Dot -> Box(
            modifier = modifier
                .padding(badgeType.dotType.dotPadding)
                .size(badgeType.dotType.dotSize)
                .background(backgroundColor, CircleShape),
        )
    }
}
