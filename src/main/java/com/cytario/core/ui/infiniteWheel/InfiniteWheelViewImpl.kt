package com.cytario.core.ui.infiniteWheel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.DpSize
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch

@Composable
fun InfiniteWheelViewImpl(
    modifier: Modifier,
    itemSize: DpSize,
    initialIndex: Int,
    itemCount: Int,
    visibleCount: Int,
    infinite: Boolean,
    onFocusItem: (index: Int) -> Unit,
    selectorOption: SelectorOptions,
    enabled: Boolean,
    focusedContent: @Composable (Int) -> Unit,
    unFocusContentLevel1: @Composable (Int) -> Unit,
    unFocusContentLevel2: @Composable (Int) -> Unit,
) {
    val PRELOAD_PAGES = 1000
    // 各项间距，最大为 4
    val spacing = max(1, min(visibleCount, 4))
    // A finite wheel gets spacing blank slots on each side so the first and last items can
    // still reach the centre.
    val PRELOAD_ITEM_COUNT = if (infinite) itemCount else spacing * 2 + itemCount
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current
    val itemContent = spacing * 2 + 1 // 显示的文字个数
    val initialFirstVisibleItemIndex = if (infinite) {
        // Starts PRELOAD_PAGES copies into the repeated list so the user can scroll a long way in
        // both directions before reaching either end; subtracting spacing puts initialIndex
        // at the centre.
        itemCount * PRELOAD_PAGES + initialIndex - spacing
    } else {
        initialIndex
    }
    val listState = rememberLazyListState(initialFirstVisibleItemIndex)
    // The wheel shows itemContent rows of itemSize each.
    val itemSizeWrap = DpSize(itemSize.width, itemSize.height * itemContent)
    val itemHeightPx = with(LocalDensity.current) { itemSize.height.toPx() }

    val isScrollInProgress = listState.isScrollInProgress

    // Index of the row in the centre of the wheel
    val firstVisibleItemIndex = remember { derivedStateOf { listState.firstVisibleItemIndex + spacing } }

    // Jumps back to the start position whenever itemCount changes, since old indices no longer map
    // onto the new items.
    LaunchedEffect(itemCount) {
        scope.launch {
            listState.scrollToItem(initialFirstVisibleItemIndex)
        }
    }

    // 停止滚动后回调当前选项，并对齐到最近的选项
    LaunchedEffect(isScrollInProgress) {
        if (!isScrollInProgress) {
            val diff = itemHeightPx
            var index = 0
            val item = listState.layoutInfo.visibleItemsInfo.firstOrNull()
            if (item != null) {
                index = if (item.offset == 0) {
                    item.index
                } else if (item.offset <= -3 * diff / 10) { // 选项的偏移
                    item.index + 1
                } else {
                    item.index
                }
            }
            // When infinite, the raw list index wraps modulo itemCount after shifting by spacing
            // so the centred item is reported, not the first visible one. Otherwise the list is
            // padded by spacing on each side, so the padding is subtracted.
            val result = if (infinite) (index + spacing) % itemCount else (index + spacing) % PRELOAD_ITEM_COUNT - spacing
            onFocusItem(result)
            // Only animates when the wheel is not already aligned, which keeps the stop handler
            // from starting a new scroll after every snap.
            if (listState.firstVisibleItemScrollOffset != 0) {
                scope.launch {
                    listState.animateScrollToItem(index)
                }
            }
        }
    }


    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect {
            if (selectorOption.selectEffectEnabled) {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }
    }

    Box(
        modifier = modifier
            .width(itemSizeWrap.width)
            .height(itemSizeWrap.height),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            modifier = Modifier
                .width(itemSizeWrap.width)
                .fillMaxHeight(),
            state = listState,
            userScrollEnabled = enabled,
        ) {
            // A finite wheel has spacing blank rows before and after its items.
            items(if (infinite) Int.MAX_VALUE else PRELOAD_ITEM_COUNT) { index ->
                val itemIndex = if (infinite) index % itemCount else index - spacing
                Box(modifier = Modifier.size(itemSize), contentAlignment = Alignment.Center) {
                    if (itemIndex in 0 until itemCount) {
                        when (abs(index - firstVisibleItemIndex.value)) {
                            0 -> focusedContent(itemIndex)
                            1 -> unFocusContentLevel1(itemIndex)
                            else -> unFocusContentLevel2(itemIndex)
                        }
                    }
                }
            }
        }
    }

}
