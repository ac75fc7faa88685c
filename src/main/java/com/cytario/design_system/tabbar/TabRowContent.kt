/*
 * Composes a LazyRow whose content is a TabItemsBuilder, passing through the density, size,
 * position map and height state that each tab uses.
 */
package com.cytario.design_system.tabbar

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density

internal class TabRowContent(
    private val density: Density,
    private val tabSize: Bit24TabSwitcherSize,
    private val itemPositions: SnapshotStateMap<Int, Pair<Float, Int>>,
    private val itemHeight: MutableState<Dp>
) {
    @Composable
    operator fun invoke() {
        // A new builder is created each time this call recomposes.
        LazyRow(content = TabItemsBuilder(density, tabSize, itemPositions, itemHeight))
    }
}
