package com.cytario.core.ui.infiniteWheel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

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
    initialOffset: Long,
    wheelSize: Int,
    visibleItems: Int,
    startIndex: Int,
    wrapAround: Boolean = true,
    onFocusItem: (index: Int) -> Unit,
    enabled: Boolean = true,
    options: SelectorOptions,
    focusedContent: @Composable () -> Unit,
    unFocusContentLevel1: @Composable (() -> Unit),
    unFocusContentLevel2: @Composable (() -> Unit),
) {
    // Passes every argument straight through; onFocusItem is handed over as onSelected, so it
    // fires whenever the implementation reports a selection.
    InfiniteWheelViewImpl(
        modifier = modifier,
        initialOffset = initialOffset,
        wheelSize = wheelSize,
        visibleItems = visibleItems,
        startIndex = startIndex,
        wrapAround = wrapAround,
        onSelected = onFocusItem,
        options = options,
        enabled = enabled,
        focusedContent = focusedContent,
        unFocusContentLevel1 = unFocusContentLevel1,
        unFocusContentLevel2 = unFocusContentLevel2,
    )
}
