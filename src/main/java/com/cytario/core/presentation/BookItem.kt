/*
 * Draws one order-book row as a Box that stacks a coloured depth bar under a two-column text row.
 * The bar's width and side come from filledWidth and alignStart, and the bar and price colours
 * come from isSell.
 */
package com.cytario.core.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.domain.model.pro.PercentBackgroundStart
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * One order-book row: the price (sell red, buy green) and the amount, over a depth bar that fills
 * [filledWidth] (0..1) of the row from the [alignStart] side. A tap hands the row on to [onClick].
 */
@Composable
fun BookItem(
    modifier: Modifier = Modifier,
    primaryVolume: String,
    secondaryVolume: String,
    filledWidth: Float,
    isSell: Boolean,
    isHorizontalDisplay: Boolean = false,
    alignStart: PercentBackgroundStart,
    onClick: () -> Unit,
) {
    val colors = Bit24Theme.currentColorSystem
    Box(modifier = modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // matchParentSize sizes this layer to the Box that the Row measures, so the bar is as tall
        // as the text and never makes the row taller.
        Box(
            modifier = Modifier
                .matchParentSize(),
        ) {
            // The fraction is clamped, so 1.4 fills the whole row and -0.2 gives zero width. Left
            // anchors the bar at the start and any other value anchors it at the end.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(filledWidth.coerceIn(0f, 1f))
                    .align(if (alignStart == PercentBackgroundStart.Left) Alignment.CenterStart else Alignment.CenterEnd)
                    .background(if (isSell) colors.negativeBackground else colors.positiveBackground),
            )
        }
        // The Row is declared after the bar layer, so its text is drawn on top of the bar.
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = currentProDimensions.paddingXSmall)) {
            // Both texts take weight 1, so each gets half the width. The price is centred unless
            // the row is shown in the horizontal layout.
            plainText(
                modifier = Modifier.weight(1f),
                text = secondaryVolume,
                color = if (isSell) colors.negative else colors.positive,
                textAlign = if (isHorizontalDisplay) TextAlign.Start else TextAlign.Center,
            )
            plainText(modifier = Modifier.weight(1f), text = primaryVolume, color = colors.textPrimary, textAlign = TextAlign.End)
        }
    }
}
