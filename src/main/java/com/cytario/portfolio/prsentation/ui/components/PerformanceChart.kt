package com.cytario.portfolio.prsentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.chart.ChartType
import com.cytario.core.ui.chart.bottomAxisSection
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ProChart
import com.cytario.core.ui.component.TripleTextSwitcherSide
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.patrykandpatrick.vico.compose.chart.line.lineChart
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.chart.line.LineChart
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList
import text.AxisFormatterLambda

/**
 * Adds the performance chart to the portfolio list: the user's performance beside holding bitcoin
 * (in percent, a line each), the dates its marker tells, the labels under it, values hidden while
 * the assets are hidden, for the selected period.
 */
fun LazyListScope.performanceChartItems(
    performanceEntries: ChartEntryModel,
    dates: PersistentList<String>,
    chartsBottomValues: PersistentList<String>,
    showAssets: Boolean,
    selectedPeriod: TripleTextSwitcherSide,
) {
    item { PerformanceChart(performanceEntries, dates, chartsBottomValues, showAssets, selectedPeriod) }
}

/**
 * The chart's title with its description's balloon, the legend (bitcoin's line and the user's),
 * the two lines and the dates under them (the source form of the compiled HomeComposeLambda's
 * performance case, whose title bar, PerformanceToolbar, is the charts' ChartBalloon).
 */
@Composable
private fun PerformanceChart(
    performanceEntries: ChartEntryModel,
    dates: PersistentList<String>,
    chartsBottomValues: PersistentList<String>,
    showAssets: Boolean,
    selectedPeriod: TripleTextSwitcherSide,
) {
    val yourColor = Bit24Theme.currentColorSystem.success
    val bitcoinColor = Bit24Theme.currentColorSystem.Blue50
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalPadding),
    ) {
        ChartBalloon(
            smallIcon = R.string.performanceChartDescription,
            tooltipText = R.string.yourPerformanceComparedToHoldingBTC
        )
        Spacer(Modifier.height(currentProDimensions.sectionSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted label takes the width the two legends leave and sits against them.
            Bit24ProText(
                modifier = Modifier.weight(1f),
                textRes = R.string.changes,
                style = currentTypography.caption,
                color = Bit24Theme.currentColorSystem.textSecondary,
                textAlign = TextAlign.End
            )
            PerformanceLegend(R.string.bitcoinPerformance, bitcoinColor)
            Spacer(Modifier.width(currentProDimensions.sectionSpacing))
            PerformanceLegend(R.string.yourPerformance, yourColor)
        }
        Spacer(Modifier.height(currentProDimensions.sectionSpacing))
        // The model's first series is the user's, the second bitcoin's, as the marker tells them.
        val producer = remember(performanceEntries) { ChartEntryModelProducer(performanceEntries.entries) }
        val chart = lineChart(
            lines = listOf(LineChart.LineSpec(lineColor = yourColor.hashCode()), LineChart.LineSpec(lineColor = bitcoinColor.hashCode()))
        )
        val formatter = remember(showAssets) { AxisFormatterLambda<AxisPosition.Vertical.Start>(showAssets, 0) }
        ProChart(
            chart = chart,
            chartType = ChartType.Performance,
            selectedPeriod = selectedPeriod,
            modelProducer = producer,
            startAxisValueFormatter = formatter,
            items = dates
        )
        bottomAxisSection(bottomAxisValues = chartsBottomValues)
    }
}

/** A series' name beside its colour's swatch. */
@Composable
private fun PerformanceLegend(textRes: Int, color: Color) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Bit24ProText(textRes = textRes, style = currentTypography.caption)
        Box(
            modifier = Modifier
                .size(width = currentProDimensions.sectionSpacing, height = currentProDimensions.itemSpacing)
                .background(color = color, shape = RectangleShape),
        )
    }
}
