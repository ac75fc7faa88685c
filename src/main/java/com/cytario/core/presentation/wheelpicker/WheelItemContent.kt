/*
 * Renders one row of a lazy wheel picker. invoke picks the selector type from variant, then
 * renderItems styles the row as selected, adjacent or far by its distance from the selected index
 * held in shared State. Each branch wraps the caller's content lambda in a Box with a graphics
 * layer keyed on an offset. It maps the lazy index to a content index by wrapping when looping or
 * by a range check otherwise. When the selector is enabled, a selection view is composed after the
 * item box.
 */
package com.cytario.core.presentation.wheelpicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.DpSize
import com.cytario.core.presentation.pro.trade.ProShowCaseBalloonConfig
import com.cytario.core.ui.theme.currentProDimensions

internal class WheelItemContent(private val selectedIndexState: State<Int>, private val columnIndex: Int, private val selector: Any, private val modifier: Modifier, private val size: DpSize, private val isLooping: Boolean, private val selectedContent: @Composable LazyItemScope.(Int) -> Unit, private val visibleItemCount: Int, private val firstVisibleIndex: Int, private val farContent: @Composable LazyItemScope.(Int) -> Unit, private val adjacentContent: @Composable LazyItemScope.(Int) -> Unit, private val variant: Int) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Variant 0 casts selector to this package's SelectorOptions and starts layer kinds at 1
        // (1, 2, 3); any other variant casts to the infiniteWheel SelectorOptions and starts at 4
        // (4, 5, 6). A selector of the other type throws ClassCastException here.
        if (variant == 0) {
            val selector0 = selector as SelectorOptions
            renderItems(scope, index, 1, selector0.enabled) { selectorModifier ->
                SelectionView(selectorModifier, selector0, columnIndex)
            }
        } else {
            val selector1 = selector as com.cytario.core.ui.infiniteWheel.SelectorOptions
            renderItems(scope, index, 4, selector1.enabled) { selectorModifier ->
                com.cytario.core.ui.infiniteWheel.SelectionView(selectorModifier, selector1, columnIndex)
            }
        }
    }

    // Layer kinds go selected, then adjacent, then far, starting at firstLayerKind.
    @Composable
    private fun renderItems(
        scope: LazyItemScope,
        index: Int,
        firstLayerKind: Int,
        showSelection: Boolean,
        selectionView: @Composable (Modifier) -> Unit
    ) {
        // Reading the State value during composition makes this row recompose whenever the
        // selected index changes.
        val selectedIndex = selectedIndexState.value
        // Worked example: columnIndex 2 gives scaleMod 13, so with selectedIndex 5 and index 3 the
        // offset is 26; rows after the selection get negative offsets.
        val scaleMod = 6f * columnIndex + 1f
        val offset = scaleMod * (selectedIndex - index)
        if (index == selectedIndex) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.then(
                    Modifier
                        .padding(vertical = currentProDimensions().wheelSelectedPadding)
                        .width(currentProDimensions().wheelSelectedItemSize)
                        .fillMaxHeight()
                ).graphicsLayer(remember(offset) { ProShowCaseBalloonConfig(offset, firstLayerKind) })
            ) {
                if (isLooping) {
                    // Looping wraps by modulo, so index 12 with visibleItemCount 5 shows item 2;
                    // visibleItemCount must be nonzero here or the modulo throws.
                    selectedContent.invoke(scope, index % visibleItemCount)
                } else if (index >= firstVisibleIndex && index < firstVisibleIndex + visibleItemCount) {
                    // Rows outside the visible range leave the Box empty; for example, with
                    // firstVisibleIndex 3 and count 5, index 7 maps to item 4 while index 8 shows
                    // nothing.
                    val itemIndex = (index - firstVisibleIndex) % visibleItemCount
                    selectedContent.invoke(scope, itemIndex)
                }
            }
        } else if (index == selectedIndex - 1 || index == selectedIndex + 1) {
            // Only the two rows directly beside the selection land here, using layer kind
            // firstLayerKind + 1, the plain item width and no vertical padding.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.then(
                    Modifier
                        .width(currentProDimensions().wheelItemSize)
                        .fillMaxHeight()
                ).graphicsLayer(remember(offset) { ProShowCaseBalloonConfig(offset, firstLayerKind + 1) })
            ) {
                if (isLooping) {
                    adjacentContent.invoke(scope, index % visibleItemCount)
                } else if (index >= firstVisibleIndex && index < firstVisibleIndex + visibleItemCount) {
                    val adjustedIndex = (index - firstVisibleIndex) % visibleItemCount
                    adjacentContent.invoke(scope, adjustedIndex)
                }
            }
        } else {
            // Every remaining row uses layer kind firstLayerKind + 2 and the far content lambda.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.then(
                    Modifier
                        .width(currentProDimensions().wheelItemSize)
                        .fillMaxHeight()
                ).graphicsLayer(remember(offset) { ProShowCaseBalloonConfig(offset, firstLayerKind + 2) })
            ) {
                if (isLooping) {
                    farContent.invoke(scope, index % visibleItemCount)
                } else if (index >= firstVisibleIndex && index < firstVisibleIndex + visibleItemCount) {
                    val finalIndex = (index - firstVisibleIndex) % visibleItemCount
                    farContent.invoke(scope, finalIndex)
                }
            }
        }
        // When enabled, this is composed for every row, after its item Box, at the full width of
        // size and full height.
        if (showSelection) {
            val maxWidth = size.width
            val selectorModifier = modifier.width(maxWidth).fillMaxHeight()
            selectionView(selectorModifier)
        }
    }
}
