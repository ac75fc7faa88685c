/*
 * Shows how much of an order is done as a small ring followed by the percent text, side by side in
 * one row. The percent string is parsed once per value into a 0..1 fraction. That fraction, the
 * theme's ring colours and the screen density go to a PercentRingDrawer, which paints the canvas.
 */
package com.cytario.orders.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun TradeHistoryDonePercent(
    modifier: Modifier = Modifier,
    percent: String,
) {
    // Fraction of the order that is done, clamped to 0..1; unparsable input counts as 0
    val percentRawVal =
        remember(percent) {
            (percent.toFloatOrNull() ?: 0f).div(100f).coerceIn(0f, 1f)
        }
    // The drawer uses the density to turn its 3 dp stroke width into pixels.
    val density = LocalDensity.current

    Row(
        modifier = modifier.padding(horizontal = currentProDimensions().iconSize),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The colours are read during composition and used as remember keys, so a theme change
        // builds a new drawer.
        val trackColor = Bit24Theme.currentColorSystem().ringTrackColor
        val progressColor = Bit24Theme.currentColorSystem().ringProgressColor
        // The drawer is remembered on its colours, density and fraction, so the ring follows the
        // percent across recompositions.
        Canvas(
            modifier = modifier.size(currentProDimensions().iconSize),
            onDraw =
                remember(trackColor, density, progressColor, percentRawVal) {
                    PercentRingDrawer(
                        backgroundColor = trackColor,
                        density = density,
                        percent = percentRawVal,
                        progressColor = progressColor,
                    )
                },
        )

        // The label shows the string as given while the ring uses the clamped fraction. For
        // example, "150" prints 150 with a full ring, and "abc" prints as is with an empty ring.
        StyledText(
            text = percent + stringResource(R.string.percentSymbol),
            style = currentTypography().percentTextStyle,
        )
    }
}
