/*
 * Draws the allocation section: a title balloon, then a row with the pie chart and, when there are
 * no assets, an empty wallet message beside it. A wrapping line of per-asset labels follows.
 * showLabels drives both the pie chart's labels and whether each asset label shows its numbers.
 * The label area is forced right to left, so items start from the right, centered, and wrap
 * downward.
 */
package com.cytario.portfolio.prsentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.pieChart.ChartData
import com.cytario.core.ui.pieChart.PieChart
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList
import com.cytario.services.portfolio.domain.entity.ChartAsset

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AssetsChartSection(
    modifier: Modifier,
    chartAssets: PersistentList<ChartAsset>,
    pieChartData: List<ChartData>,
    showLabels: Boolean,
    hasAssets: Boolean
) {

    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = currentProDimensions().screenHorizontalPadding),
        verticalArrangement = Arrangement.Top,
    ) {

        ChartBalloon(
            smallIcon = R.string.assetChartsDescription,
            tooltipText = R.string.allocationOfAssets,
        )

        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // With no assets the row holds spacer, message, spacer, chart; the two equal weights
            // center the message in the room left beside the chart.
            if (!hasAssets) {
                Spacer(modifier = Modifier.weight(1f))
                stringResourceText(
                    modifier = Modifier,
                    textRes = R.string.yourAssetWalletIsEmpty,
                    style = currentTypography().body,
                    color = Bit24Theme.currentColorSystem().textPrimary,
                )
            }

            // With assets this is the only weighted child, so it pushes the chart to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))

            // Values are never drawn on the slices; only showLabels decides whether labels appear.
            PieChart(
                modifier = Modifier.padding(currentProDimensions().pieChartPadding).size(currentProDimensions().pieChartSize),
                data = pieChartData,
                showValues = false,
                showLabels = showLabels,
                colorIndex = 0,
                strokeWidth = 20
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions().chartLabelsSpacing))
        //Asset labels
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            BoxWithConstraints {

                FlowRow(
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // Each label gets showValues = showLabels, so with showLabels false the items
                    // show stars instead of the percent and the value.
                    chartAssets.forEachIndexed { index, chartAsset ->
                        ChartAssetItem(
                            modifier = Modifier,
                            chartAsset,
                            showValues = showLabels
                        )

                        // A divider follows every item but the last: with 3 assets, only after
                        // indices 0 and 1. An empty list draws nothing.
                        if (index < chartAssets.orEmpty().size - 1)
                            VerticalDivider(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(horizontal = currentProDimensions().dividerPadding)
                                    .alpha(.25f),
                                color = Bit24Theme.currentColorSystem().textSecondary
                            )
                    }

                }
            }
        }
    }

}
