/*
 * The composable body of the preview switcher row. When composer.q accepts the change flags, it
 * builds a Bit24TabSwitcherPreviewRowContent from the held density, tab size, position map and
 * height state. It then hands that row content to LazyDslKt.b. Otherwise it calls composer.F. The
 * map and the height state are passed on as the same instances, so whatever the row's items record
 * is visible to the code that created this object.
 */
package com.cytario.design_system.tabbar

import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class Bit24TabSwitcherPreviewContent(
    private val density: Density,
    private val tabSize: Bit24TabSwitcherSize,
    private val itemPositions: SnapshotStateMap<Int, Pair<Float, Int>>,
    private val itemHeight: MutableState<Dp>,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Same flag test as the other row bodies: false only when changed and 3 equals 2, for
        // example changed = 2.
        if (composer.q(changed and 1, changed and 3 != 2)) {
            val previewDensity = density
            val previewTabSize = tabSize
            val previewItemPositions = itemPositions
            val previewItemHeight = itemHeight

            val itemsContent = Bit24TabSwitcherPreviewRowContent(
                previewDensity,
                previewTabSize,
                previewItemPositions,
                previewItemHeight,
            )
            LazyDslKt.b(
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                null,
                itemsContent,
                composer,
                0,
                511,
            )
        } else {
            composer.F()
        }
    }
}
