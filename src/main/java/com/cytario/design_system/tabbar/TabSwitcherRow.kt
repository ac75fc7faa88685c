/*
 * Shows every tab in a horizontal lazy row. TabSwitcherRowBuilder builds the row from the given
 * size, the shared position map and the height state. The tabs fill that map and state as they are
 * laid out.
 */
package com.cytario.design_system.tabbar

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Density

class TabSwitcherRow(
    private val density: Density,
    private val tabSize: Bit24TabSwitcherSize,
    private val itemPositions: SnapshotStateMap<Int, Pair<Float, Int>>,
    private val itemHeight: MutableState<Float>,
) {

    @Composable
    operator fun invoke() {
        // A fresh builder is created on each recomposition, carrying the current constructor
        // values.
        val tabSwitcherRowBuilder = TabSwitcherRowBuilder(
            density = density,
            tabSize = tabSize,
            itemPositions = itemPositions,
            itemHeight = itemHeight
        )

        LazyRow(
            content = tabSwitcherRowBuilder
        )
    }
}
