package com.cytario.core.ui.infiniteWheel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

/**
 * list with items that could be changed consecutively by scrolling through them.
 *
 * @param onFocusItem called with the index of the focused item
 * @param focusedContent for styling the focused item
 * @param unFocusContentLevel1 for styling in accordance with [focusedContent]
 * @param unFocusContentLevel2 for styling in accordance with [focusedContent] and adjacent to
 * [unFocusContentLevel1]
 */
@Composable
fun WheelView(
    modifier: Modifier,
    itemSize: DpSize,
    initialIndex: Int,
    itemCount: Int,
    visibleCount: Int,
    infinite: Boolean = true,
    onFocusItem: (index: Int) -> Unit,
    enabled: Boolean = true,
    options: SelectorOptions = SelectorOptions(),
    focusedContent: @Composable (Int) -> Unit,
    unFocusContentLevel1: @Composable (Int) -> Unit,
    unFocusContentLevel2: @Composable (Int) -> Unit,
) {
    InfiniteWheelViewImpl(
        modifier = modifier,
        itemSize = itemSize,
        initialIndex = initialIndex,
        itemCount = itemCount,
        visibleCount = visibleCount,
        infinite = infinite,
        onFocusItem = onFocusItem,
        selectorOption = options,
        enabled = enabled,
        focusedContent = focusedContent,
        unFocusContentLevel1 = unFocusContentLevel1,
        unFocusContentLevel2 = unFocusContentLevel2,
    )
}
