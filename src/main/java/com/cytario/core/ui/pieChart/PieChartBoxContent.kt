/*
 * Draws an animated ring or pie chart inside a BoxWithConstraints, sized from the box's maximum
 * width. Slice values become cumulative degree ranges, rebuilt only when chartData changes. A
 * sweep animation then runs from 0 to 360, and each slice animates whenever its selected flag
 * changes. Taps write a shared selected-slice state, which feeds the derived size passed to the
 * canvas. With no slices, a bordered circle with a zero-percent label is shown instead.
 */
package com.cytario.core.ui.pieChart

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.util.common.ext.isNotEmptyList
import ir.myter.bit24.R

/**
 * Instances are passed where a BoxWithConstraints content lambda is expected, so invoke runs as
 * that content on each composition.
 */
class PieChartBoxContent(
    val chartData: List<ChartData>,
    val startPercent: Int,
    val endPercent: Int,
    val isHighlighted: Boolean,
    val isSelectable: Boolean,
    val strokeWidthDp: Float,
    val textStyle: TextStyle,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scopeChart: BoxWithConstraintsScope) {
        // Starts with nothing selected and is written only by the tap handler; remembered without
        // keys, it survives chartData changes.
        val selectedSlice = remember { mutableStateOf<ChartData?>(null) }
        // Rebuilt when chartData changes, and re-evaluated when the selection changes because
        // derivedStateOf reads selectedSlice.value.
        val currentSize by remember(chartData) {
            derivedStateOf {
                calculateDegree(selectedSlice.value, chartData)
            }
        }
        val density = LocalDensity.current
        val width = scopeChart.constraints.maxWidth.toFloat()
        // The chart uses 90% of the width, so a maxWidth of 400 px gives a radius of 180 px.
        val canvasSize = width * 0.9f
        val radius = canvasSize / 2
        // With radius 180 and startPercent 30, innerRadius is 54 and bigInnerRadius is 126;
        // percentages outside 0..100 are clamped to 0..radius.
        val innerRadius = (radius * startPercent / 100f).coerceIn(0f, radius)
        val bigInnerRadius = (radius - innerRadius).coerceIn(0f, radius)
        val outerRadius = (endPercent * radius / 100f).coerceIn(0f, radius)
        val strokeWidthPx = density.run { strokeWidthDp.dp.toPx() }
        val progressAnimatable = remember { Animatable(0f) }
        val fillMax = 360f
        // For data 1 and 3, total is 4 and ratio is 90, so the segments below span 0..90 and
        // 90..360.
        val total = chartData.sumOf { it.data.toDouble() }.toFloat()
        // Degrees per unit of slice value
        val ratio = fillMax / total
        // Reading value here makes this content recompose on each animation frame.
        val currentProgress = progressAnimatable.value
        // Each range starts where the previous one ended, because start is advanced after every
        // slice is built.
        val segments: List<AnimatedChartData> = remember(chartData) {
            var start = 0f
            chartData.map { slice ->
                val sweep = slice.data * ratio
                AnimatedChartData(
                    slice.color,
                    slice.data,
                    slice.symbol,
                    start..(start + sweep)
                ).also { start += sweep }
            }
        }
        // One effect runs per slice and restarts whenever that slice's selected flag flips, so the
        // selection animation replays on every toggle.
        segments.forEach { slice ->
            LaunchedEffect(slice.selected.value) {
                slice.animateSelection(width, radius)
            }
        }

        // The key is a remembered object, so the sweep runs once when this content enters
        // composition, not on every recomposition.
        LaunchedEffect(progressAnimatable) {
            progressAnimatable.animateSweep(360f)
        }

        val chartModifier = Modifier
            .fillMaxSize(1.0f)
            .aspectRatio(1f)
            .pointerInput(segments, bigInnerRadius, outerRadius, radius) {
                detectSliceTaps(
                    innerRadius = bigInnerRadius,
                    newInnerRadius = outerRadius,
                    outerRadius = radius,
                    slices = segments,
                    selectedSlice = selectedSlice
                )
            }

        if (segments.isNotEmptyList()) {
            PieChartCanvas(
                chartModifier,
                segments,
                currentProgress,
                currentSize,
                radius,
                isHighlighted,
                isSelectable,
                innerRadius,
                bigInnerRadius,
                outerRadius,
                strokeWidthPx
            )
        } else {
            Box(
                modifier = with(scopeChart) { Modifier.matchParentSize() }
                    .clip(CircleShape)
                    .border(
                        currentProDimensions.borderWidth,
                        Bit24Theme.currentColorSystem.borderColor,
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                stringResourceText(
                    textRes = R.string.zeroPercent,
                    textStyle = textStyle
                )
            }
        }
    }
}
