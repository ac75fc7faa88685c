/*
 * Draws one of three portfolio charts as lazy list content, picked by mode. Each chart function
 * reads the producer's current model on every composition and checks whether any entry is
 * non-zero. If none are, it switches to an empty-state layout: a fixed axis overrider, and for
 * some charts a decoration or an empty ChartEntryModelProducer in place of the real one. Each
 * chart stacks the same parts in a horizontally padded, centered Column: a ChartBalloon header, an
 * optional caption, a ProChart, and a bottomAxisSection of labels.
 */
package com.cytario.portfolio.prsentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.chart.ChartType
import com.cytario.core.ui.chart.CustomColumnChart
import com.cytario.core.ui.chart.CustomLineComponent
import com.cytario.core.ui.chart.bottomAxisSection
import com.cytario.core.ui.chart.hasNonZeroEntries
import com.cytario.core.ui.chart.positiveAxisOverrider
import com.cytario.core.ui.chart.rememberChartStyle
import com.cytario.core.ui.chart.rememberDecoration
import com.cytario.core.ui.chart.symmetricAxisOverrider
import com.cytario.core.ui.component.ProChart
import com.cytario.core.ui.component.TripleTextSwitcherSide
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.patrykandpatrick.vico.compose.chart.line.lineChart
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.chart.line.LineChart
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.chart.column.ColumnChart
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList
import text.AxisFormatterLambda

/**
 * The producer must already hold a model before invoke runs, because every chart calls
 * requireModel on each composition. All inputs are read-only, so a different mode or data set
 * needs a new instance.
 */
class PortfolioChartItems(
    val producer: ChartEntryModelProducer,
    val compact: Boolean,
    val side: TripleTextSwitcherSide,
    val legend: PersistentList<String>,
    val axisLabels: PersistentList<String>,
    val mode: Int,
) {
    /**
     * Takes legend before compact, the reverse of the primary constructor's order, and always sets
     * mode 2, so instances built this way show the total balance chart.
     */
    constructor(
        producer: ChartEntryModelProducer,
        legend: PersistentList<String>,
        compact: Boolean,
        side: TripleTextSwitcherSide,
        axisLabels: PersistentList<String>,
    ) : this(producer, compact, side, legend, axisLabels, 2)

    // Lazy list item content; mode 0 is the accumulated PnL chart, 1 the daily PnL chart, anything else the total balance chart.
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (mode) {
            0 -> CumulativePnl()
            1 -> ComponentRenderer()
            else -> TotalBalance()
        }
    }

    /**
     * Cumulative PnL line chart. It keeps the real producer only while the model has non-zero
     * entries; otherwise it plots an empty producer on positiveAxisOverrider's range with the
     * remembered decoration.
     */
    @Composable
    private fun CumulativePnl() {
        // Keyed on the producer's entries, so the chart leaves its empty-state layout once the
        // portfolio's data comes in. requireModel must already have a model at that point.
        val isModelNotEmpty = remember(producer.requireModel().entries) { producer.requireModel().entries.hasNonZeroEntries() }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = currentProDimensions.horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ChartBalloon(
                smallIcon = R.string.cpnlDescription,
                tooltipText = R.string.accumulatedProfitAndLoss
            )

            stringResourceText(
                modifier = Modifier.padding(vertical = currentProDimensions.textPadding),
                textResId = R.string.toman,
                style = currentTypography.caption,
                color = Bit24Theme.currentColorSystem.textSecondary
            )

            val decoration = rememberDecoration()

            // A null overrider lets the chart take its axis range from the data. The decoration
            // list is remembered without a key, so the same list instance comes back on each
            // recomposition while the chart stays empty.
            val chart = lineChart(
                lines = listOf(LineChart.LineSpec(lineColor = Bit24Theme.currentColorSystem.chartLine.hashCode())),
                axisValuesOverrider = if (isModelNotEmpty) null else positiveAxisOverrider,
                decorations = if (isModelNotEmpty) emptyList() else remember { listOf(decoration) }
            )

            // Without data an empty producer is shown on a fixed axis range.
            val dataProducer = if (isModelNotEmpty) producer else ChartEntryModelProducer()

            // Keyed on compact, so a new formatter is built only when compact changes. This chart
            // and the total balance chart pass 1 as the second argument; the daily PnL chart
            // passes 0.
            val formatter = remember(compact) { AxisFormatterLambda<AxisPosition.Vertical.Start>(compact, 1) }

            // Passes legend as the chart items and axisLabels to the bottom axis section below.
            ProChart(
                chart = chart,
                chartType = ChartType.Cpnl,
                selectedPeriod = side,
                modelProducer = dataProducer,
                startAxisValueFormatter = formatter,
                items = legend
            )
            bottomAxisSection(bottomAxisValues = axisLabels)
        }
    }

    /**
     * Total balance line chart. Its empty state uses only positiveAxisOverrider and an empty
     * producer, with no decoration.
     */
    @Composable
    private fun TotalBalance() {
        val isModelNotEmpty = remember(producer.requireModel().entries) { producer.requireModel().entries.hasNonZeroEntries() }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = currentProDimensions.horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ChartBalloon(
                smallIcon = R.string.totalBalanceChartDescription,
                tooltipText = R.string.totalAssetsValue
            )

            Spacer(Modifier.height(currentProDimensions.sectionSpacing))
            stringResourceText(
                textResId = R.string.assetsInToman,
                style = currentTypography.caption,
                color = Bit24Theme.currentColorSystem.textSecondary
            )
            Spacer(Modifier.height(currentProDimensions.textPadding))
            // The line color comes from a chart style built from the theme's chartLine color, not
            // from an explicit LineSpec. lineChart and ProChart must stay inside ProvideChartStyle
            // to read this style.
            val style = rememberChartStyle(listOf(Bit24Theme.currentColorSystem.chartLine))
            ProvideChartStyle(style) {
                val chart = lineChart(
                    axisValuesOverrider = if (isModelNotEmpty) null else positiveAxisOverrider
                )
                val formatter = remember(compact) { AxisFormatterLambda<AxisPosition.Vertical.Start>(compact, 1) }
                ProChart(
                    chart = chart,
                    chartType = ChartType.TotalBalance,
                    selectedPeriod = side,
                    modelProducer = if (isModelNotEmpty) producer else ChartEntryModelProducer(),
                    startAxisValueFormatter = formatter,
                    items = axisLabels
                )
            }
            // This chart passes axisLabels as ProChart items and legend here, the opposite of the
            // other two charts.
            bottomAxisSection(bottomAxisValues = legend)
        }
    }

    /**
     * Daily PnL column chart. It uses symmetricAxisOverrider when empty, so the range spans both
     * sides of zero for gains and losses. It always plots the real producer, even when all entries
     * are zero.
     */
    @Composable
    private fun ComponentRenderer() {
        // As in the other charts, this empty check follows the producer's entries.
        val isModelNotEmpty = remember(producer.requireModel().entries) { producer.requireModel().entries.hasNonZeroEntries() }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = currentProDimensions.horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ChartBalloon(
                smallIcon = R.string.pnlDescription,
                tooltipText = R.string.dailyLossAndProfit
            )

            Spacer(Modifier.height(currentProDimensions.sectionSpacing))

            val decoration =
                rememberDecoration(Bit24Theme.currentColorSystem.chartDecoration)

            val zeroLineColor = Bit24Theme.currentColorSystem.chartZeroLine.hashCode()
            val positiveColor = Bit24Theme.currentColorSystem.chartPositive.hashCode()

            // A new column component is built on every recomposition with zero margins and the
            // theme's zero-line and positive colors. It then gets a fixed thickness of 15 dp.
            val column = CustomLineComponent(Shapes.rectShape, zeroLineColor, positiveColor, MutableDimensions(0f, 0f, 0f, 0f), 0f)
            column.thicknessDp = 15f

            val overrider = if (isModelNotEmpty) null else symmetricAxisOverrider
            val decorations = if (isModelNotEmpty) null else remember { listOf(decoration) }

            // Remembered without a key, so one CustomColumnChart instance lasts for the item's
            // lifetime. Every property below is reassigned on each recomposition, so changes to
            // the chart style, theme colors or empty state reach that same instance.
            val chart = remember { CustomColumnChart() }
            chart.columns = listOf(column)
            // Column spacing, data label position and the label formatter are copied from the
            // current chart style's columnChart settings.
            chart.spacingDp = currentChartStyle.columnChart.outsideSpacing.value
            chart.innerSpacingDp = currentChartStyle.columnChart.innerSpacing.value
            // With Grouped and a single column component, each x value draws one column.
            chart.mergeMode = ColumnChart.MergeMode.Grouped
            chart.targetVerticalAxisPosition = null
            chart.dataLabelVerticalPosition = currentChartStyle.columnChart.dataLabelVerticalPosition
            chart.dataLabelValueFormatter = currentChartStyle.columnChart.dataLabelValueFormatter
            chart.dataLabelRotationDegrees = 0f
            // Setting null here, once entries are non-zero, removes the symmetric range set while
            // the chart was empty.
            chart.axisValuesOverrider = overrider
            // The empty state's decoration is cleared once data comes in.
            chart.setDecorations(decorations.orEmpty())

            // Passes 0 as the second argument, unlike the line charts' 1. It is still remembered
            // per compact value.
            val formatter = remember(compact) { AxisFormatterLambda<AxisPosition.Vertical.Start>(compact, 0) }

            // maxItemCount is 7 here, a limit only this chart sets. Without data the real
            // producer's zero entries are drawn on the symmetric axis.
            ProChart(
                chart = chart,
                chartType = ChartType.Pnl,
                selectedPeriod = side,
                modelProducer = producer,
                maxItemCount = 7,
                startAxisValueFormatter = formatter,
                items = legend
            )
            // Shows axisLabels below the chart, as the cumulative chart does.
            bottomAxisSection(bottomAxisValues = axisLabels)
        }
    }
}
