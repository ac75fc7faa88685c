/*
 * Builds the lazy row content for the preview switcher. For each constant of
 * Bit24TabSwitcherPreviewTypes, in declaration order, it adds one item through LazyListScope.e.
 * Each item's content is a ComposableLambdaImpl wrapping a Bit24TabSwitcherPreviewItemContent. The
 * position from withIndex becomes the item's key into itemPositions. All items share the same
 * density, size, map and height state.
 */
package com.cytario.design_system.tabbar

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class Bit24TabSwitcherPreviewRowContent(
    private val density: Density,
    private val tabSize: Bit24TabSwitcherSize,
    private val itemPositions: SnapshotStateMap<Int, Pair<Float, Int>>,
    private val itemHeight: MutableState<Dp>,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyRow: LazyListScope) {
        val size = tabSize

        // The preview enum fixes both the number and order of items, whatever the held state was
        // filled with before.
        Bit24TabSwitcherPreviewTypes.values().withIndex().forEach { (i, item) ->
            LazyListScope.e(
                lazyRow,
                null,
                ComposableLambdaImpl(
                    Bit24TabSwitcherPreviewItemContent(
                        density,
                        i,
                        size,
                        item,
                        itemPositions,
                        itemHeight,
                    ),
                    true,
                    -990114569,
                ),
                3,
            )
        }
    }
}
