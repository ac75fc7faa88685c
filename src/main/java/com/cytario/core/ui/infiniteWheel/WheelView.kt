package com.cytario.core.ui.infiniteWheel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

/**
 * list with items that could be changed consecutively by scrolling through them.
 *
 * @param onSelectionChange called with the index of the focused item
 * @param selectedItemContent for styling the focused item
 * @param overSelectedItemContent for the items next to the focused one
 * @param itemContent for the other items
 */
@Composable
fun WheelView(
    modifier: Modifier,
    size: DpSize,
    selectedIndex: Int,
    count: Int,
    rowCount: Int,
    isInfinite: Boolean = true,
    onSelectionChange: (index: Int) -> Unit,
    hapticFeedbackEnabled: Boolean = true,
    options: SelectorOptions,
    itemContent: @Composable (Int) -> Unit,
    selectedItemContent: @Composable (Int) -> Unit,
    overSelectedItemContent: @Composable (Int) -> Unit,
) {
    // The selected item is the focused one, the items next to it are "over selected", the rest
    // plain items. Scrolling stays enabled; haptics follow options.selectEffectEnabled.
    InfiniteWheelViewImpl(
        modifier = modifier,
        itemSize = size,
        initialIndex = selectedIndex,
        itemCount = count,
        visibleCount = rowCount,
        infinite = isInfinite,
        onFocusItem = onSelectionChange,
        selectorOption = if (hapticFeedbackEnabled) options else options.copy(selectEffectEnabled = false),
        enabled = true,
        focusedContent = selectedItemContent,
        unFocusContentLevel1 = overSelectedItemContent,
        unFocusContentLevel2 = itemContent,
    )
}
