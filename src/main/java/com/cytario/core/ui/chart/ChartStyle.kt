/*
 * Builds the chart style from a list of series colours and the system theme. Axis colours and the
 * elevation overlay come from the library's light or dark defaults. Each given colour yields one
 * column style and one line style, in list order. The result is remembered until the colour list
 * or the dark-theme setting changes.
 */
package com.cytario.core.ui.chart

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.patrykandpatrick.vico.compose.component.shape.shader.BrushShader
import com.patrykandpatrick.vico.compose.style.ChartStyle
import com.patrykandpatrick.vico.core.DefaultColors
import com.patrykandpatrick.vico.core.chart.line.LineChart
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes

/**
 * based on the system dark theme, this function will generate required [ChartStyle] object.
 * @param chartColors based on provided entries in chart , determine required number of colors.
 */
@Composable
internal fun rememberChartStyle(chartColors: List<Color>): ChartStyle {

    val isSystemInDarkTheme = isSystemInDarkTheme()

    return remember(chartColors, isSystemInDarkTheme) {

        val defaultColors =
            if (isSystemInDarkTheme) DefaultColors.Dark else DefaultColors.Light

        val axis = ChartStyle.Axis(
            axisLabelColor = Color(defaultColors.axisLabelColor),
            axisGuidelineColor = Color(defaultColors.axisGuidelineColor),
            axisLineColor = Color(defaultColors.axisLineColor)
        )

        // Each column is drawn as an 8 dp bar with corners rounded at 40 percent.
        val columnChart = ChartStyle.ColumnChart(
            chartColors
                .map { chartColor ->
                    LineComponent(
                        chartColor.toArgb(),
                        8f,
                        Shapes.roundedCornerShape(40)
                    )
                }
        )

        val lineChart = ChartStyle.LineChart(
            chartColors
                .map { chartColor ->
                    val color = chartColor
                    // Each line fills the area beneath it with a vertical gradient, from the
                    // series colour at half opacity down to fully transparent. An empty colour
                    // list yields no line or column styles.
                    LineChart.LineSpec(
                        lineColor = color.toArgb(),
                        lineBackgroundShader = BrushShader(
                            Brush.verticalGradient(
                                listOf(
                                    color.copy(alpha = 0.5f),
                                    color.copy(alpha = 0.0f)
                                )
                            )
                        )
                    )
                }
        )


        val marker = ChartStyle.Marker()

        // This value is used only as the style's elevation overlay colour.
        val selectedBottomAxisColor = defaultColors.elevationOverlayColor

        ChartStyle(
            axis = axis,
            columnChart = columnChart,
            lineChart = lineChart,
            marker = marker,
            elevationOverlayColor = Color(selectedBottomAxisColor)
        )
    }
}
