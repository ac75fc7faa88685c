/*
 * Adds one lazy item for each Bit24TabSwitcherPreviewTypes value, in declaration order. Each item
 * wraps a TabSwitcherItem that shares the same size, position map and height state.
 */
package com.cytario.design_system.tabbar

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Density

class TabSwitcherRowBuilder(
    private val density: Density,
    private val tabSize: Bit24TabSwitcherSize,
    private val itemPositions: SnapshotStateMap<Int, Pair<Float, Int>>,
    private val itemHeight: MutableState<Float>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) = lazyRow.run {

        // The position in values() becomes the tab index, so itemPositions keys run from 0 to the
        // count minus one. If there are no values, the row is empty.
        Bit24TabSwitcherPreviewTypes.values().forEachIndexed { index, typesTab ->
            val tabSwitcherItem = TabSwitcherItem(
                density = density,
                index = index,
                size = tabSize,
                currentTabValue = typesTab,
                itemPositions = itemPositions,
                itemHeight = itemHeight,
            )
            // The item is only registered here. The lazy row composes it when the item comes into
            // view, so off-screen tabs have no itemPositions entry yet.
            item {
                tabSwitcherItem(this)
            }
        }
    }
}
