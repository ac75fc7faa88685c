/*
 * Handles layout for one tab: each time it is positioned, it stores the tab's root x and width,
 * both in pixels, under its index, and passes its height on in dp.
 */
package com.cytario.design_system.tabbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Density

class TabSwitcherItemPosition(
    private val density: Density,
    private val itemPositions: SnapshotStateMap<Int, Pair<Float, Int>>,
    private val index: Int,
    private val itemHeight: MutableState<Float>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        val x = coordinates.positionInRoot().x
        val width = coordinates.size.width

        // For example, a tab 96 px tall at density 2 is 48 dp, so 48f is passed.
        itemHeight.setItemHeight(with(density) { coordinates.size.height.toDp() }.value)

        itemPositions[index] = x to width

    }
}
