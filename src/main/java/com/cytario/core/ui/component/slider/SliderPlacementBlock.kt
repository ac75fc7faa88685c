/*
 * Places two measured children in a layout: the start placeable goes at (startX, startY), then the
 * end placeable at (endX, endY).
 */
package com.cytario.core.ui.component.slider

import androidx.compose.ui.layout.Placeable

class SliderPlacementBlock(
    val startPlaceable: Placeable,
    val startX: Int,
    val startY: Int,
    val endPlaceable: Placeable,
    val endX: Int,
    val endY: Int,
) : Function1<androidx.compose.ui.layout.Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        with(placementScope) { startPlaceable.place(startX, startY) }
        with(placementScope) { endPlaceable.place(endX, endY) }
    }
}
