/*
 * Draws a loading skeleton of fixed-height rounded bars for the order list, in one of two
 * arrangements chosen by the display type. Every bar fills its container's width, has
 * skeletonHeight and is clipped with a corner radius of itemSpacing. Horizontal stacks 17 bars in
 * one column. Vertical splits 8 bars into two equal side-by-side columns.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.spot_trade.core.SpotTradeDisplayType

@Composable
fun MarketOrderLoadingList(
    modifier: Modifier,
    displayType: SpotTradeDisplayType
) {

    // The caller's modifier goes only on the outer Column or Row, never on individual bars.
    when (displayType) {
        SpotTradeDisplayType.Horizontal -> {
            // The top-to-bottom order is 8 bars, one standalone middle bar, then 8 more bars.
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each bar is followed by its own spacer, so the last bar of this group also gets
                // an itemSpacing gap. The middle bar therefore sits itemSpacing plus itemPadding
                // below it.
                repeat(8) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(currentProDimensions.skeletonHeight)
                            .clip(RoundedCornerShape(currentProDimensions.itemSpacing))
                            .withInspector()
                    )
                    Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
                }

                Spacer(modifier = Modifier.height(currentProDimensions.itemPadding))
                // This single bar divides the two groups and is separated from the lower group by
                // sectionSpacing.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(currentProDimensions.skeletonHeight)
                        .clip(RoundedCornerShape(currentProDimensions.itemSpacing))
                        .withInspector()
                )
                Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))

                repeat(8) {
                    // The padding comes after the fixed height, so it only insets the box's inner
                    // content. It does not change the bar's outer skeletonHeight.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(currentProDimensions.skeletonHeight)
                            .clip(RoundedCornerShape(currentProDimensions.itemSpacing))
                            .withInspector()
                            .padding(vertical = currentProDimensions.itemPadding)
                    )
                    // The lower group is spaced by itemPadding, unlike the upper group's
                    // itemSpacing.
                    Spacer(modifier = Modifier.height(currentProDimensions.itemPadding))
                }
            }
        }
        SpotTradeDisplayType.Vertical -> {
            // Vertical shows two columns with columnSpacing between them.
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.columnSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // weight(1f) on both columns splits the width left after columnSpacing equally.
                // For example, 360dp wide with 8dp spacing gives 176dp per column.
                repeat(2) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The leading spacer plus the spacer after each bar gives every column 4
                        // bars and 5 itemSpacing gaps, with the first gap above the top bar.
                        Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))

                        repeat(4) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(currentProDimensions.skeletonHeight)
                                    .clip(RoundedCornerShape(currentProDimensions.itemSpacing))
                                    .withInspector()
                            )
                            Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
                        }
                    }
                }


            }
        }
    }
}
