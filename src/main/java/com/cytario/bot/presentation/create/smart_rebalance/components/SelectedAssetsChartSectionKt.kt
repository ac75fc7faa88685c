/*
 * Builds the allocation section for the selected assets: a title, a caption beside a pie chart
 * whose slices are each asset's share of the combined leverageUsdtBalance, and below them a
 * horizontally scrolling asset row laid out right-to-left. Pie slices and row entries take their
 * colors from one list by asset position, so an asset keeps the same color in both. One
 * LazyListState is shared by the row, the derived start and end flags and the two jump buttons;
 * the flags choose which edge fades and buttons are drawn, and the buttons scroll that same state.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.MainConstants
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProResourceText
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.pieChart.ChartData
import com.cytario.core.ui.pieChart.PieChart
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import com.cytario.util.common.ext.divideSafely
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch

@Composable
fun SelectedAssetsChartSection(
    modifier: Modifier,
    selectedAssets: List<SmartRebalanceUserAsset>,
) {
    // Built once per composition and indexed by asset position, so there must be at least as many
    // accent colors as selected assets or the color lookup below fails.
    val scrollColors = remember { MainConstants.accentColors.map { Color(it.value) } }
    // Click callbacks are not suspend functions, so the jump buttons launch scrollToItem in this
    // scope, which is cancelled when the composable leaves the composition.
    val scope = rememberCoroutineScope()
    Column(modifier, horizontalAlignment = Alignment.End) {
        Row {
            Bit24ProText(
                text = "${stringResource(R.string.allocation)}",
                typo = currentTypography.title,
                colorText = Bit24Theme.currentColorSystem.textPrimary,
            )
        }
        Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            Bit24ProResourceText(
                modifier = Modifier.weight(1f),
                textRes = R.string.auto_allocation_message,
                typo = currentTypography.caption,
            )
            // Each slice value is the asset's balance divided by the sum of all balances, rounded
            // to two decimals half-up: balances 1 and 2 give 0.33 and 0.67, while three equal
            // balances give 0.33 each, so the values need not add up to exactly 1.
            PieChart(
                modifier = Modifier
                    .padding(
                        start = currentDimensions.spaceLarge,
                        top = currentDimensions.spaceMedium,
                        bottom = currentDimensions.spaceMedium
                    )
                    .o(currentDimensions.pieChartSize),
                chartData = selectedAssets.mapIndexed { index, asset ->
                    ChartData(
                        value = asset
                            .leverageUsdtBalance
                            .divideSafely(
                                denominator = selectedAssets.fold(BigDecimal(0)) { acc, i -> acc.add(i.leverageUsdtBalance) },
                                scale = 2,
                                roundingMode = RoundingMode.HALF_UP
                            ).toFloat(),
                        color = scrollColors[index],
                        content = asset.asset,
                    )
                },
            )
        }
        // Children stack in declaration order, so the fades are drawn over the list and the
        // buttons over the fades.
        Box(modifier = Modifier.f(1f)) {
            val listState = rememberLazyListState()
            // derivedStateOf makes readers recompose only when the boolean flips, not on every
            // scroll offset; a partly scrolled first item still counts as the start.
            val isAtStart by remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
            // Also true when the items fit without scrolling or the list is empty, so in those
            // cases neither the end fade nor the end button appears.
            val isAtEnd by remember { derivedStateOf { !listState.canScrollForward } }
            // Only the row is forced to right-to-left, so its first item sits at the right and
            // scrolling forward reveals items to the left; the overlays and buttons outside keep
            // the surrounding direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Row {
                    ScrollableChartRow(listState, selectedAssets, scrollColors)
                }
            }
            // Edge fades and arrow buttons show that the list continues on that side.
            if (!isAtEnd)
                Canvas(
                    modifier = Modifier
                        .matchParentSize()
                        .align(Alignment.CenterEnd),
                    onDraw = {
                        drawIntoCanvas {
                            // With no size given, the rect covers the whole canvas; the gradient
                            // runs in drawing coordinates from opaque at the left edge to
                            // transparent at the right, whatever the layout direction, shading the
                            // side where unreached items lie.
                            drawRect(
                                brush = Brush.horizontalGradient(
                                    0.0f to Color.g,
                                    0.5f to Color.g.copy(alpha = .5f),
                                    1.0f to Color.g.copy(alpha = 0f),
                                ), topLeft = Offset(0f, 0f)
                            )
                        }
                    }
                )
            if (!isAtStart)
                Canvas(
                    modifier = Modifier
                        .matchParentSize()
                        .align(Alignment.CenterStart),
                    onDraw = {
                        drawIntoCanvas {
                            // Mirror of the first fade, opaque at the right edge, shading the side
                            // where items already scrolled past lie.
                            drawRect(
                                brush = Brush.horizontalGradient(
                                    0f to Color.g.copy(alpha = 0f),
                                    .5f to Color.g.copy(alpha = .5f),
                                    1f to Color.g
                                )
                            )
                        }
                    }
                )
            if (!isAtStart) {
                // Remembered on scope and listState so the button keeps the same lambda across
                // recompositions; scrollToItem jumps straight to the first item without animation.
                val action: () -> Unit = remember(scope, listState) {
                    { scope.launch { listState.scrollToItem(0) } }
                }
                // Rotated 180 degrees so the shared arrow drawable points opposite to the other
                // button's arrow.
                Bit24ProNewIconButton(
                    modifier = Modifier
                        .rotate(180f)
                        .align(Alignment.CenterEnd)
                        .padding(currentDimensions.spaceSmall),
                    type = IconButtonType.Icon(),
                    icon = R.drawable.arrow_left,
                    colorTone = Bit24Theme.currentColorSystem.iconPrimary,
                    size = IconButtonSize.Custom(
                        horizontal = currentDimensions.spaceXLarge,
                        vertical = currentDimensions.spaceSmall,
                        icon = currentDimensions.spaceLarge
                    ),
                    curveType = CurveType.Full,
                    backgroundColor = Color.g,
                    operation = action,
                )
            }
            if (!isAtEnd) {
                // Keyed also on selectedAssets because the target is the last position; with an
                // empty list isAtEnd is true, so an index of -1 is never used.
                val action: () -> Unit = remember(scope, listState, selectedAssets) {
                    { scope.launch { listState.scrollToItem(selectedAssets.size - 1) } }
                }
                Bit24ProNewIconButton(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(currentDimensions.spaceSmall),
                    type = IconButtonType.Icon(),
                    icon = R.drawable.arrow_left,
                    colorTone = Bit24Theme.currentColorSystem.iconPrimary,
                    size = IconButtonSize.Custom(
                        horizontal = currentDimensions.spaceXLarge,
                        vertical = currentDimensions.spaceSmall,
                        icon = currentDimensions.spaceLarge
                    ),
                    curveType = CurveType.Full,
                    backgroundColor = Color.g,
                    operation = action,
                )
            }
        }
    }
}
