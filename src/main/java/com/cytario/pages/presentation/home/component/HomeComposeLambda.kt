/*
 * Draws one of three home screen sections, chosen by the kind given at construction, and takes all
 * of its content from one untyped list. Kind 0 stacks one toolbar-with-info per element, with
 * spacing between them. Kind 1 draws a performance header, a two-entry legend and the chart axis,
 * which gets the same list. Any other kind emits one market item per element. Each branch reads
 * the list in its own way, so the caller must pair each kind with a list of the matching element
 * type.
 */
package com.cytario.pages.presentation.home.component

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.chart.ChartBottomAxisSection
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.shape
import com.cytario.core.ui.theme.typo
import com.cytario.pages.presentation.calculator.component.ProMarketItem
import com.cytario.portfolio.prsentation.ui.components.PerformanceToolbar
import com.cytario.pro.markets.domain.entity.MarketListItem
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList

/**
 * Home screen content selected by [kind]: 0 shows the toolbar info list,
 * 1 the performance chart section, anything else the market items of a flow row.
 */
class HomeComposeLambda(val items: PersistentList<*>?, val kind: Int) {
    /**
     * The casts below are unchecked for the list type. Kind 0 needs AuthDescription elements and
     * kinds other than 0 and 1 need MarketListItem elements. An element of another type fails with
     * ClassCastException when its branch uses it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                ) {
                    // A null list leaves this column empty, without even the spacers.
                    if (items != null) {
                        // A leading gap of toolbarSpacing comes before the first entry.
                        Spacer(
                            modifier = Modifier
                                .height(
                                    height = shape.toolbarSpacing,
                                ),
                        )
                        // Each entry is followed by an itemSpacing gap, and the spacer after the
                        // loop adds one more. Two entries therefore lay out as toolbarSpacing,
                        // entry, gap, entry, gap, gap.
                        for (description in items) {
                            // The explicit cast throws ClassCastException for any element that is
                            // not an AuthDescription.
                            HomeToolbarWithInfo(
                                null,
                                description as AuthDescription,
                            )
                            Spacer(
                                modifier = Modifier
                                    .height(
                                        height = shape.itemSpacing,
                                    ),
                            )
                        }
                        Spacer(
                            modifier = Modifier
                                .height(
                                    height = shape.itemSpacing,
                                ),
                        )
                    }
                }
            }

            // This branch does not read the elements itself. It hands the list, which may be null,
            // straight to ChartBottomAxisSection at the bottom.
            1 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            horizontal = shape.contentPadding,
                        ),
                ) {
                    // The header text comes from fixed string resources, so in this branch only
                    // the axis section depends on items.
                    PerformanceToolbar(
                        R.string.performanceChartDescription,
                        R.string.yourPerformanceComparedToHoldingBTC,
                        null,
                    )

                    Spacer(
                        modifier = Modifier
                            .height(shape.contentPadding)
                    )

                    // In this legend row, the weighted label takes all the width left over after
                    // the two legend groups and the spacer between them. Its End alignment pushes
                    // the text up against the legends.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Bit24ProText(
                            modifier = Modifier.weight(1f),
                            textRes = R.string.changes,
                            style = typo.label,
                            color = Bit24Theme.color.HEADER_TEXT,
                            textAlign = TextAlign.End
                        )

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(
                                space = shape.itemSpacing
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The Bitcoin legend entry is a label followed by a swatch in
                            // BLUE_SHADOW_100. The swatch is chartSpacing wide and legendHeight
                            // tall, and itemSpacing separates it from the label.
                            Bit24ProText(
                                textRes = R.string.bitcoinPerformance,
                                style = typo.label,
                                color = Bit24Theme.color.BODY_TEXT,
                            )
                            Box(
                                modifier = Modifier
                                    .clip(RectangleShape)
                                    .size(
                                        width = shape.chartSpacing,
                                        height = shape.legendHeight,
                                    )
                                    .background(
                                        color = Bit24Theme.color.BLUE_SHADOW_100,
                                        shape = RectangleShape,
                                    ),
                            )
                        }

                        // A horizontal gap of legendSpacing keeps the two legend groups apart.
                        Spacer(
                            modifier = Modifier
                                .width(shape.legendSpacing)
                        )

                        Row(
                            horizontalArrangement = Arrangement.spacedBy(
                                space = shape.itemSpacing
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The user's own legend entry pairs with a SUCCESS_100 swatch of the
                            // same size as the Bitcoin one.
                            Bit24ProText(
                                textRes = R.string.yourPerformance,
                                style = typo.label,
                                color = Bit24Theme.color.BODY_TEXT,
                            )
                            Box(
                                modifier = Modifier
                                    .clip(RectangleShape)
                                    .size(
                                        width = shape.chartSpacing,
                                        height = shape.legendHeight,
                                    )
                                    .background(
                                        color = Bit24Theme.color.SUCCESS_100,
                                        shape = RectangleShape,
                                    ),
                            )
                        }
                    }

                    // Here chartSpacing also serves as the vertical gap between the legend row and
                    // the axis section.
                    Spacer(
                        modifier = Modifier
                            .height(shape.chartSpacing)
                    )

                    ChartBottomAxisSection(items = items)
                }
            }

            else -> {
                // Any kind other than 0 and 1 needs a non-null list. A null items value makes this
                // cast throw NullPointerException.
                for (item in items as PersistentList<MarketListItem>) {
                    // Each item takes 0.48 of the available width, so two fit side by side (2 ×
                    // 0.48 = 0.96). The items are emitted with no container of their own, so the
                    // caller's layout arranges them.
                    ProMarketItem(
                        modifier = Modifier.fillMaxWidth(fraction = 0.48f),
                        model = item,
                    )
                }
            }
        }
    }
}
