/*
 * Draws a horizontally scrollable row of trade-type tabs over a stroke drawn behind the whole row.
 * The selected tab also gets an animated underline. The caller owns the selection: each tab click
 * reports its item through onSelected, and the row only highlights whichever item equals
 * selectedType. The background drawer is rebuilt only when selectionKey or density changes.
 */
package com.cytario.spot_trade.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.h0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.Density
import com.cytario.core.presentation.newDatePicker.DatePickerStrokeDrawer
import com.cytario.core.ui.component.Bit24ProTabRowItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.spot_trade.core.TradeTypeData
import com.cytario.util.common.ext.orPlaceholder

@Composable
internal fun TradeTypeTabRow(
    modifier: Modifier,
    selectionKey: Long,
    density: Density,
    tradeTypes: List<TradeTypeData>,
    selectedType: TradeTypeData,
    onSelected: (TradeTypeData) -> Unit
) {
    val s = currentProDimensions
    // The vertical padding is applied before drawBehind, so the stroke covers only the inner
    // height. Horizontal padding and horizontalScroll come after it, so the stroke spans the full
    // width and does not scroll while the tabs are inset and scroll.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = s.tabRowVerticalPadding)
            .drawBehind(
                remember(selectionKey, density) {
                    // The drawer object is kept across recompositions and recreated only when
                    // selectionKey or density changes.
                    DatePickerStrokeDrawer(
                        selectionKey = selectionKey,
                        density = density,
                        innerGrooveBias = 7
                    )
                }
            )
            .padding(horizontal = s.tabRowHorizontalPadding)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(s.tabItemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The index is ignored, and tabs appear in list order.
        tradeTypes.forEachIndexed { _, item ->
            val isSelected = item == selectedType
            val lineColor = Bit24Theme.currentColorSystem.tabIndicator
            // Animated length of the line drawn under the selected tab
            val lineLength = animateFloatAsState(
                targetValue = if (isSelected) 1F else 0F,
                animationSpec = tween(200),
                label = "bottomBar:selectedItemLineLength"
            )
            Bit24ProTabRowItem(
                modifier = if (isSelected) {
                    // Only the selected tab gets the underline draw modifier. Other tabs get a
                    // plain Modifier.
                    Modifier.drawWithContent(
                        remember(lineLength, lineColor) {
                            h0_2(lineColor, lineLength, 1)
                        }
                    )
                } else {
                    Modifier
                },
                isSelected = isSelected,
                enable = true,
                title = item.title.orPlaceholder("-"),
                resId = item.category.resId
            ) {
                // The click handler only reports the item. The highlight moves once the caller
                // passes the new selectedType back in.
                onSelected(item)
            }
        }
    }
}
