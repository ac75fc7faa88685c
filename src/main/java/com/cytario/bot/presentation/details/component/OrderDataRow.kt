/*
 * Draws one row with two placeholder slots pushed to opposite ends: a blank caption-styled text at
 * the start and an empty-string text at the end. When enabled is true, both slots are clipped to
 * rounded corners and get withInspector, and the end slot takes a fixed badge size. When it is
 * false, neither slot is clipped and the end slot fills the leftover width by weight.
 */
package com.cytario.bot.presentation.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProText
import androidx.compose.ui.graphics.Color
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * color applies only to the first text; the second always uses the theme's secondary text colour.
 */
@Composable
fun OrderDataRow(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    color: Color = Bit24Theme.currentColorSystem().textPrimary,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val coinPairModifier = if (enabled) {
            Modifier
                .clip(
                    shape = RoundedCornerShape(currentProDimensions().spacingXSmall),
                )
                .withInspector()
        } else {
            Modifier
        }
        // The text is only spaces, so the slot gets caption line height and a width set by the
        // number of spaces, but shows no glyphs.
        StyledText(
            modifier = coinPairModifier,
            text = "                            ",
            style = currentTypography().caption1.copy(textDirection = TextDirection.Ltr),
            color = color,
        )
        val nullableStatusColor = Bit24Theme.currentColorSystem().textSecondary
        val nullableStatusModifier = if (enabled) {
            Modifier
                .size(currentProDimensions().badgeSize)
                .clip(
                    shape = RoundedCornerShape(currentProDimensions().spacingXSmall),
                )
                .withInspector()
        } else {
            // With weight 1f this text takes all the width the first text leaves, so SpaceBetween
            // has no gap left to share out.
            Modifier.weight(1f)
        }

        Bit24ProText(
            modifier = nullableStatusModifier,
            text = R.string.empty,
            style = currentTypography().caption1,
            color = nullableStatusColor,
        )
    }
}
