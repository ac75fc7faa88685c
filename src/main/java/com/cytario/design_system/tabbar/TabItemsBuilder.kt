/*
 * Fills a LazyRow with one tab per Bit24TabSwitcherPreviewTypes value, in declaration order. Each
 * tab is wired to the shared position map and height state.
 */
package com.cytario.design_system.tabbar

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density

internal class TabItemsBuilder(
    private val density: Density,
    private val tabSize: Bit24TabSwitcherSize,
    private val itemPositions: SnapshotStateMap<Int, Pair<Float, Int>>,
    private val itemHeight: MutableState<Dp>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // The loop index becomes the tab's key in itemPositions, so the first value is stored
        // under 0, the second under 1 and so on.
        Bit24TabSwitcherPreviewTypes.values().forEachIndexed { index, currentTabValue ->
            val tabItemComposable = TabItemContent(
                density,
                index,
                tabSize,
                currentTabValue,
                itemPositions,
                itemHeight
            )
            lazyRow.item {
                tabItemComposable(this)
            }
        }
    }
}
