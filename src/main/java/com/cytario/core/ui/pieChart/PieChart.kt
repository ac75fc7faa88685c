/*
 * Declares two composables for drawing a pie chart. PieChart fills a BoxWithConstraints sized by
 * the caller's modifier, centres its content and forwards the data and flags to
 * PieChartBoxContent. PieChartCanvas reads the font resolver, density and layout direction from
 * composition locals to build a text measurer. It then hands the slices, labels, geometry and
 * measurer to PieChartDrawer and draws the result on a Canvas.
 */
package com.cytario.core.ui.pieChart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography

@Composable
fun PieChart(
    modifier: Modifier,
    data: List<ChartData>,
    showLabels: Boolean = true,
    showValues: Boolean = true,
    textStyle: TextStyle = currentTypography.label,
    colorIndex: Int,
    strokeWidth: Int = 10,
    radius: Float = 0f
) {
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.Center) {
        // The Int strokeWidth goes in twice, as startPercent and, converted to Float, as
        // strokeWidthDp, while colorIndex goes in as endPercent.
        PieChartBoxContent(
            chartData = data,
            startPercent = strokeWidth,
            endPercent = colorIndex,
            isHighlighted = showValues,
            isSelectable = showLabels,
            strokeWidthDp = strokeWidth.toFloat(),
            textStyle = textStyle,
        )
    }
}

@Composable
fun PieChartCanvas(
    modifier: Modifier,
    slices: List<AnimatedChartData>,
    maxSweep: Float,
    centerLabel: ChartData?,
    padding: Float,
    showLabels: Boolean,
    showValues: Boolean,
    strokeWidth: Float,
    gap: Float,
    labelOffset: Float,
    separatorWidth: Float
) {
    val typeface = LocalFontFamilyResolver.current
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    // Text measurer with a cache of 8 layouts
    val measurer = remember(typeface, density, direction, 8) { TextMeasurer(typeface, density, direction, 8) }

    // TextStyle compares by value, so rebuilding this style on each composition does not by itself
    // count as a changed key for the remembered drawer below.
    val labelStyle = currentTypography.title.copy(
        color = Bit24Theme.currentColorSystem.textColor,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )

    // The drawer is rebuilt only when one of these keys changes. Recomposing with equal inputs
    // reuses the same object as onDraw, so the Canvas keeps its existing draw lambda.
    val drawFunction = remember(
        slices, showLabels, centerLabel, maxSweep, padding, gap,
        strokeWidth, labelOffset, separatorWidth, measurer, labelStyle, showValues
    ) {
        PieChartDrawer(
            slices, showValues, centerLabel, maxSweep, padding, gap,
            strokeWidth, labelOffset, separatorWidth, measurer, labelStyle, showLabels
        )
    }

    Canvas(modifier = modifier, onDraw = drawFunction)
}
