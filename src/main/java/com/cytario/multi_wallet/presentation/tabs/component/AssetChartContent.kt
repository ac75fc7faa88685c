package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.DataFetchErrorSection
import com.cytario.core.ui.MainConstants
import com.cytario.core.ui.chart.BottomAxisSection
import com.cytario.core.ui.chart.hasNonZeroEntries
import com.cytario.core.ui.chart.rememberChartStyle
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ChartDefaultLoading
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.pieChart.ChartData
import com.cytario.core.ui.pieChart.PieChart
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList

/**
 * Switches between the pie chart with its legend and the line chart, animating when chartType
 * changes. walletDataState drives the pie branch and viewState drives the line chart branch, so
 * each branch can load or fail on its own.
 */
@Composable
private fun AssetCharts(
    chartType: ChartType,
    chartEntryModelProducer: ChartEntryModelProducer,
    scatterings: List<AssetScattering>,
    viewState: ViewState,
    onRetry: () -> Unit,
    axisLabels: PersistentList<String>,
    showLabels: Boolean,
    chartValues: PersistentList<Float>,
    otherScattering: AssetScattering?,
    walletDataState: WalletDataState,
    onFetchRetry: () -> Unit,
    walletType: WalletType,
    onItemClick: (AssetScattering) -> Unit,
    onAddAsset: () -> Unit,
) {
    AnimatedContent(
        targetState = chartType,
    ) { targetState ->
        when (targetState) {
            ChartType.PieChart -> {
                val context = LocalContext.current
                val otherColor = Bit24Theme.colorSystem.otherAssetSlice
                // Cached only on scatterings. A change to otherScattering, or to the theme colour,
                // while scatterings stays equal does not rebuild the slices.
                val chartData = remember(scatterings) {
                    // Colour is picked by position, so the list cannot be longer than
                    // MainConstants.chartColors, or the lookup throws. A blank or non-numeric
                    // amount becomes a 0f slice rather than failing.
                    scatterings.mapIndexed { index, it ->
                        ChartData(
                            color = MainConstants.chartColors[index],
                            value = scatterings[index].amount.ifBlank { "0" }.toFloatOrNull()
                                ?: 0f,
                            text = it.symbol,
                        )
                    }.toMutableList().apply {
                        // When present, the "other" bucket is appended after the indexed slices,
                        // so it always comes last and takes its own colour instead of a palette
                        // entry. Unlike the main slices, a blank amount here goes straight to
                        // toFloatOrNull and also ends up as 0f.
                        otherScattering?.let {
                            add(
                                ChartData(
                                    color = otherColor,
                                    value = it.amount.toFloatOrNull() ?: 0f,
                                    text = context.getString(R.string.other)
                                )
                            )
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.pieLegendSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the legend side depends on the fetch state. The pie itself is drawn
                    // below in every state.
                    when (walletDataState) {
                        // Placeholder legend items, laid out two per row, while wallet data is
                        // loading.
                        WalletDataState.Loading -> FlowRow(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.legendItemSpacing),
                            verticalArrangement = Arrangement.spacedBy(currentProDimensions.legendItemSpacing),
                            maxItemsInEachRow = 2,
                        ) {
                            CoinsRowRenderer(showLabels)
                        }
                        // Success with no scatterings shows the empty-wallet message instead of a
                        // legend. The legend is forced right-to-left whatever the app's layout
                        // direction is.
                        WalletDataState.Success -> if (scatterings.isNotEmpty()) CompositionLocalProvider(
                            LocalLayoutDirection provides LayoutDirection.Rtl,
                        ) {
                            ScreenContent(
                                scatterings, otherScattering, walletType, showLabels, onItemClick, onAddAsset
                            )
                        }
                        else Bit24ProText(
                            modifier = Modifier.weight(1f),
                            text = R.string.asset_wallet_is_empty,
                            style = currentTypography.bodyM,
                            color = Bit24Theme.colorSystem.emptyStateText,
                            textAlign = TextAlign.Center,
                        )
                        // A wallet fetch failure retries through onFetchRetry, which is a separate
                        // callback from the chart's onRetry.
                        WalletDataState.Failed -> DataFetchErrorSection(
                            modifier = Modifier.weight(1f),
                            onRetry = onFetchRetry,
                        )
                    }
                }
                // While loading, the pie gets the inspector modifier. transparentView is on only
                // when there are scatterings to show.
                PieChart(
                    modifier = Modifier
                        .size(currentProDimensions.pieChartSize)
                        .then(
                            if (walletDataState == WalletDataState.Loading) Modifier.withInspector()
                            else Modifier
                        ),
                    values = chartData,
                    transparentView = scatterings.isNotEmpty(),
                    showLabels = showLabels
                )
            }

            ChartType.Chart -> {
                // Computed once per producer instance. If the same producer later receives new
                // entries, hasData is not recomputed.
                val hasData = remember(chartEntryModelProducer) {
                    chartEntryModelProducer.d().a.hasNonZeroEntries()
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
                                    lineColors = listOf(Bit24Theme.colorSystem.chartLine),
                                )
                                ProvideChartStyle(chartStyle) {
                                    Chart(
                                        modifier = Modifier,
                                        chartModelProducer = chartEntryModelProducer,
                                        hasData = hasData,
                                        showLabels = showLabels,
                                        chartValues = chartValues
                                    )
                                }
                                BottomAxisSection(
                                    bottomAxisLabels = axisLabels
                                )
                            }
                        }

                        ViewState.Loading -> {
                            ChartDefaultLoading(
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
                                    borderColor = Bit24Theme.colorSystem.outlineButtonBorder,
                                    textColor = Bit24Theme.colorSystem.outlineButtonContent,
                                ),
                                size = ButtonSize.Small,
                                icon = ir.myter.bit24.R.drawable.retry,
                                iconTint = Bit24Theme.colorSystem.buttonIcon,
                                loadingTint = Bit24Theme.colorSystem.buttonLoading,
                                title = ir.myter.bit24.R.string.tryAgain,
                                titleStyle = currentTypography.captionSemiBold,
                                onClick = onRetry,
                            )
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}
