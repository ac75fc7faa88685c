/*
 * Lays out one centered advantage item: an image, a title and a description stacked in a column.
 * The caller supplies the image resource and both strings. Every size, text style and color comes
 * from the current theme's dimensions, typography and color system, so the item has no state of
 * its own.
 */
package com.cytario.gift_card.presentation.gift_card_landing.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun BitCardAdvantages(
    modifier: Modifier = Modifier,
    imageRes: Int,
    title: String,
    description: String,
) {
    // The caller's modifier comes first, so anything it adds sits outside the fill and inner
    // padding. Padding after fillMaxWidth insets the content inside the full width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions().horizontalPadding,
                vertical = currentProDimensions().spacingLarge,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier.size with a single Dp makes a square, so the image is sectionSpacing wide and
        // sectionSpacing tall.
        drawImage(
            modifier = Modifier.size(currentProDimensions().sectionSpacing),
            imageRes = imageRes,
        )
        // The gap here is spacingLarge, but the gap between title and description is
        // spacingXSmall, which visually pairs the two texts.
        Spacer(modifier = Modifier.height(currentProDimensions().spacingLarge))
        // The column's CenterHorizontally centers each text block, and TextAlign.Center also
        // centers each line when a long title or description wraps.
        plainText(
            text = title,
            textStyle = currentTypography().title4,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(currentProDimensions().spacingXSmall))
        plainText(
            text = description,
            textStyle = currentTypography().body3,
            color = Bit24Theme.currentColorSystem().textSecondary,
            textAlign = TextAlign.Center,
        )
    }
}
