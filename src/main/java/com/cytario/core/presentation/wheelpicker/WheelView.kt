/*
 * Public entry point of the wheel picker; it passes every argument straight to
 * InfiniteWheelViewImpl and adds no logic of its own.
 */
package com.cytario.core.presentation.wheelpicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun WheelView(
    modifier: Modifier,
    color: Long,
    visibleCount: Int,
    initialIndex: Int,
    itemCount: Int,
    infinite: Boolean = true,
    focusedContent: @Composable (i: Int) -> Unit,
    unFocusContentLevel1: @Composable (i: Int) -> Unit,
    unFocusContentLevel2: @Composable (i: Int) -> Unit,
    onFocusItem: (Int) -> Unit,
    selectEffectFlag: Boolean = true,
    options: SelectorOptions,
) {
    // Arguments are passed by position, so their order here must match that function's parameter
    // order.
    InfiniteWheelViewImpl(
        modifier,
        color,
        visibleCount,
        initialIndex,
        itemCount,
        infinite,
        focusedContent,
        unFocusContentLevel1,
        unFocusContentLevel2,
        onFocusItem,
        selectEffectFlag,
        options
    )
}
