/*
 * ProChart draws a Vico chart with a start (vertical) axis, a bottom axis, a marker and a scroll
 * spec, inside a full-width horizontal layout. Most of its settings are default parameters, and
 * later defaults are built from earlier ones: the start axis uses `maxItemCount` and
 * `startAxisValueFormatter`, and the layout padding uses `density`, `selectedPeriod` and
 * `chartType`. The private helpers below supply the axis line, the guideline and the label text
 * that those defaults use. Nothing is drawn until a model producer is given.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.cytario.core.ui.chart.ChartType
import com.cytario.core.ui.chart.rememberChartMarker
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.scroll.ChartScrollSpec
import com.patrykandpatrick.vico.compose.chart.scroll.rememberChartScrollSpec
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.AxisRenderer
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.axis.formatter.DecimalFormatAxisValueFormatter
import com.patrykandpatrick.vico.core.axis.vertical.VerticalAxis
import com.patrykandpatrick.vico.core.chart.Chart
import com.patrykandpatrick.vico.core.chart.layout.HorizontalLayout
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.ChartModelProducer
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList

/**
 * Kotlin evaluates default arguments in declaration order, so a default may only read parameters
 * declared above it; moving `maxItemCount` or `startAxisValueFormatter` below `startAxisRenderer`
 * would break that default.
 */
@Composable
fun ProChart(
    modifier: Modifier = Modifier,
    density: Density = LocalDensity.current,
    chart: Chart<ChartEntryModel>,
    chartType: ChartType,
    selectedPeriod: TripleTextSwitcherSide,
    modelProducer: ChartModelProducer<ChartEntryModel>? = null,
    scrollSpec: ChartScrollSpec<ChartEntryModel> = rememberChartScrollSpec(),
    // The padding of the full-width layout depends on the selected period and chart type
    horizontalLayout: HorizontalLayout = HorizontalLayout.FullWidth(
        with(density) {
            // The `with(density)` block turns each dp value into pixels: at density 2, a 10.dp
            // value becomes 20f px.
            when (selectedPeriod) {
                // Center gives Pnl charts the corner-radius dimension as padding, and every other
                // chart type gets `chartPaddingCenter`.
                TripleTextSwitcherSide.Center -> if (chartType == ChartType.Pnl) {
                    dimens.cornerRadius.toPx()
                } else {
                    dimens.chartPaddingCenter.toPx()
                }

                // Left uses its own Pnl-specific padding; for example, Left with Pnl resolves to
                // `pnlChartPaddingLeft`, and Left with any other type resolves to
                // `chartPaddingLeft`.
                TripleTextSwitcherSide.Left -> if (chartType == ChartType.Pnl) {
                    dimens.pnlChartPaddingLeft.toPx()
                } else {
                    dimens.chartPaddingLeft.toPx()
                }

                // Right ignores the chart type, so every chart type gets the same padding here.
                TripleTextSwitcherSide.Right -> dimens.chartPaddingRight.toPx()
            }
        }
    ),
    maxItemCount: Int = 6,
    bottomAxisRenderer: AxisRenderer<AxisPosition.Horizontal.Bottom> = rememberBottomAxis(
        label = null,
        axis = axisLineComponent(),
        tick = null,
        guideline = null,
        valueFormatter = DecimalFormatAxisValueFormatter(),
    ),
    startAxisValueFormatter: AxisValueFormatter<AxisPosition.Vertical.Start>,
    startAxisRenderer: AxisRenderer<AxisPosition.Vertical.Start> = rememberStartAxis(
        guideline = rememberGuidelineComponent(),
        itemPlacer = remember { AxisItemPlacer.Vertical.default(maxItemCount) },
        label = rememberAxisLabelComponent(),
        axis = null,
        tick = null,
        valueFormatter = startAxisValueFormatter,
        horizontalLabelPosition = VerticalAxis.HorizontalLabelPosition.Outside,
        verticalLabelPosition = VerticalAxis.VerticalLabelPosition.Center,
    ),
    items: PersistentList<String>? = null,
) {
    // With a null producer this composable emits no UI, so the height set below is not applied and
    // the parent has nothing to lay out.
    if (modelProducer != null) {
        // The fixed chart height is chained after the caller's modifier, so it sets the chart's
        // height even when the caller passes its own modifier.
        Chart(
            chart = chart,
            chartModelProducer = modelProducer,
            modifier = modifier.height(dimens.chartHeight),
            startAxis = startAxisRenderer,
            bottomAxis = bottomAxisRenderer,
            marker = rememberChartMarker(items, chartType),
            chartScrollSpec = scrollSpec,
            horizontalLayout = horizontalLayout,
        )
    }
}

/**
 * Builds the bottom axis line from the theme's axis color, 1 dp thick, with its margins set from 4
 * dp in pixels. It is not wrapped in remember, so each call creates a new component.
 */
@Composable
private fun axisLineComponent(): LineComponent {
    val density = LocalDensity.current
    return LineComponent(
        color = Bit24Theme.colorScheme.chartAxisLine.hashCode(),
        thicknessDp = 1f,
        margins = MutableDimensions(0f, 0f, 0f, 0f).apply { set(with(density) { 4.dp.toPx() }) },
    )
}

/**
 * Builds the guideline with the same color, thickness and margins as the axis line, but with a
 * rounded corner shape of 8.
 */
@Composable
private fun rememberGuidelineComponent(): LineComponent {
    val density = LocalDensity.current
    val color = Bit24Theme.colorScheme.chartAxisLine
    // The line is rebuilt per call site whenever the theme color or density changes.
    return remember(color, density) {
        LineComponent(
            color = color.hashCode(),
            thicknessDp = 1f,
            shape = Shapes.roundedCornerShape(8),
            margins = MutableDimensions(0f, 0f, 0f, 0f).apply { set(with(density) { 4.dp.toPx() }) },
        )
    }
}

/**
 * Builds the start-axis label text: theme primary text color, the bundled font and a 12 sp size.
 */
@Composable
private fun rememberAxisLabelComponent(): TextComponent {
    // The color value is also the remember key below.
    val labelColor = Bit24Theme.colorScheme.textPrimary.hashCode()
    // The font is loaded on every recomposition, but remember below keeps only the result from its
    // last rebuild.
    val labelTypeface = ResourcesCompat.getFont(LocalContext.current, R.font.iransansx_reg)
    // The label is rebuilt when the label color changes, so a theme switch picks up the new color.
    return remember(labelColor) {
        TextComponent.Builder().apply {
            color = labelColor
            typeface = labelTypeface
            textSizeSp = 12f
        }.build()
    }
}
