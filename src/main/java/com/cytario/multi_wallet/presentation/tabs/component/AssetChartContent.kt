package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.chart.ChartType as CoreChartType
import com.cytario.core.ui.chart.bottomAxisSection
import com.cytario.core.ui.chart.hasNonZeroEntries
import com.cytario.core.ui.chart.middleItem
import com.cytario.core.ui.chart.positiveAxisOverrider
import com.cytario.core.ui.chart.rememberChartStyle
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewLoading
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProChart
import com.cytario.core.ui.component.TripleTextSwitcherSide
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.patrykandpatrick.vico.compose.chart.line.lineChart
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import text.AxisFormatterLambda

/**
 * The line chart of the switcher's chart side: the entries of [chartEntryModelProducer] (the
 * wallet's total balance a day), the first, middle and last of [axisLabels] under it, and theirs
 * on its marker; "***" on its axis while balances are hidden. viewState drives it: the chart, a
 * loading line, or a retry ([onRetry]) when it failed. (The switcher's pie side, whose legend this
 * composable drew in another kit, stands in AssetsAllocationSection's AssetChartContent.)
 */
@Composable
internal fun AssetCharts(
    chartEntryModelProducer: ChartEntryModelProducer,
    viewState: ViewState,
    onRetry: () -> Unit,
    axisLabels: PersistentList<String>,
    showLabels: Boolean,
) {
    // Computed once per producer instance. If the same producer later receives new
    // entries, hasData is not recomputed.
    val hasData = remember(chartEntryModelProducer) {
        chartEntryModelProducer.getModel()?.entries?.hasNonZeroEntries() == true
    }
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        // ViewState values other than Content, Loading and Failed draw nothing inside
        // the box.
        when (viewState) {
            ViewState.Content -> {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val chartStyle = rememberChartStyle(
                        listOf(Bit24Theme.currentColorSystem.chartLine),
                    )
                    ProvideChartStyle(chartStyle) {
                        // The kit's chart (for the lost Chart), on a fixed axis while it has no
                        // data, as the portfolio's total balance chart.
                        ProChart(
                            chart = lineChart(axisValuesOverrider = if (hasData) null else positiveAxisOverrider),
                            chartType = CoreChartType.TotalBalance,
                            selectedPeriod = TripleTextSwitcherSide.Center,
                            modelProducer = if (hasData) chartEntryModelProducer else ChartEntryModelProducer(),
                            startAxisValueFormatter = remember(showLabels) { AxisFormatterLambda(showLabels, 1) },
                            items = axisLabels,
                        )
                    }
                    bottomAxisSection(
                        bottomAxisValues = if (axisLabels.isEmpty()) axisLabels else persistentListOf(axisLabels.first(), axisLabels.middleItem(), axisLabels.last())
                    )
                }
            }

            ViewState.Loading -> {
                Bit24ProNewLoading(
                    modifier = Modifier
                        .padding(vertical = currentProDimensions.chartLoadingPadding)
                        .align(Alignment.Center),
                )
            }

            ViewState.Failed -> {
                // The retry button for a failed chart load calls onRetry.
                Bit24ProNewButton(
                    modifier = Modifier.align(Alignment.Center),
                    buttonType = ButtonType.Outline(
                        Bit24Theme.currentColorSystem.outlineButtonBorder,
                        Bit24Theme.currentColorSystem.outlineButtonContent,
                    ),
                    size = ButtonSize.Small,
                    icon = R.drawable.retry,
                    iconTint = Bit24Theme.currentColorSystem.buttonIcon,
                    textRes = R.string.tryAgain,
                    textStyle = currentTypography.captionSemiBold,
                    onClick = onRetry,
                )
            }

            else -> Unit
        }
    }
}
