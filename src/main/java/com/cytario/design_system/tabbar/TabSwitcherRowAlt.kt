/*
 * Builds the same lazy tab row as TabSwitcherRow, but through TabSwitcherRowBuilderAlt. The tabs
 * write their positions and height into the map and state the caller passes in.
 */
package com.cytario.design_system.tabbar

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Density

class TabSwitcherRowAlt(
    private val density: Density,
    private val tabSize: Bit24TabSwitcherSize,
    private val itemPositions: SnapshotStateMap<Int, Pair<Float, Int>>,
    private val itemHeight: MutableState<Float>,
) {

    @Composable
    operator fun invoke() {
        val tabSwitcherRowBuilder = TabSwitcherRowBuilderAlt(
            density = density,
            tabSize = tabSize,
            itemPositions = itemPositions,
            itemHeight = itemHeight
        )

        // The builder is called from a lambda that has the LazyListScope as its receiver, instead
        // of being passed as the content itself.
        LazyRow(
            content = { tabSwitcherRowBuilder.invoke(this) }
        )
    }


}
