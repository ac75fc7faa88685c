/*
 * Turns a tab's layout coordinates into entries in the shared itemPositions map and itemHeight
 * state, which anything reading those snapshot holders observes.
 */
package com.cytario.design_system.tabbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density

internal class TabPositionReporter(
    private val density: Density,
    private val itemPositions: SnapshotStateMap<Int, Pair<Float, Int>>,
    private val index: Int,
    private val itemHeight: MutableState<Dp>
) : Function1<LayoutCoordinates, Unit> {
    // Stores the tab's height and, under its index, its x position in the root and its width.
    override fun invoke(coordinates: LayoutCoordinates) {
        val tabWidth = coordinates.size.width
        val tabPosition = coordinates.positionInRoot()

        // Every tab writes the same itemHeight, so the stored value comes from whichever tab was
        // positioned last.
        with(density) { itemHeight.value = coordinates.size.height.toDp() }

        // x is in root pixels and width in pixels. A tab at x 120 that is 200 wide is stored as
        // (120f, 200) and ends at 320.
        itemPositions[index] = Pair(tabPosition.x, tabWidth)

    }
}
