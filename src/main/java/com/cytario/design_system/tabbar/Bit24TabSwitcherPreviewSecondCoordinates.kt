/*
 * Layout callback tied to one tab index, with the same reads and writes as the first coordinates
 * callback. It takes the root position and the size from the coordinates. It converts the height
 * with density.D1 and stores it into the shared Dp state. It records the float x and the integer
 * pixel width under its index, overwriting that index's earlier pair.
 */
package com.cytario.design_system.tabbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class Bit24TabSwitcherPreviewSecondCoordinates(
    private val density: Density,
    private val itemPositions: SnapshotStateMap<Int, Pair<Float, Int>>,
    private val index: Int,
    private val itemHeight: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override operator fun invoke(coordinates: LayoutCoordinates) {
        // Position and size are packed longs: upper 32 bits hold x / width, lower 32 bits y / height
        val position = LayoutCoordinatesKt.d(coordinates)
        // For example, a packed size of 0x0000006400000024 gives width 100 here and height 36
        // below.
        val width = (coordinates.a() shr 32).toInt()
        setItemHeight(itemHeight, density.D1((coordinates.a() and 0xffffffffL).toInt()))
        // Float.fromBits reads the upper half as float bits; shifting first discards the y half.
        itemPositions[index] = Float.fromBits((position shr 32).toInt()) to width
    }
}
