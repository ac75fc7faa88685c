/*
 * Adds one lazy item for each Bit24TabSwitcherPreviewTypes value, in declaration order. Each item
 * wraps a TabSwitcherItem that shares the given size, position map and height state.
 */
package com.cytario.design_system.tabbar

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Density

class TabSwitcherRowBuilderAlt(
    private val density: Density,
    private val tabSize: Bit24TabSwitcherSize,
    private val itemPositions: SnapshotStateMap<Int, Pair<Float, Int>>,
    private val itemHeight: MutableState<Float>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) = lazyRow.run {
        // The position in values() is the tab index, so with five values the itemPositions keys
        // are 0 to 4. If there are no values, nothing is added.
        Bit24TabSwitcherPreviewTypes.values().forEachIndexed { index, tabTypes ->
            val tabSwitcherItem = TabSwitcherItem(
                density = density,
                index = index,
                size = tabSize,
                currentTabValue = tabTypes,
                itemPositions = itemPositions,
                itemHeight = itemHeight,
            )
            // The item is composed only when the lazy row lays it out, so tabs that have not been
            // shown yet have no entry in itemPositions.
            item {
                tabSwitcherItem(this)
            }
        }
    }
}
