/*
 * A layout-coordinates callback that calls LayoutCoordinatesKt.d and coordinates.a, ignores both
 * results and then always throws NullPointerException.
 */
package com.cytario.design_system.tabbar

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt

class Bit24TabSwitcherCoordinatesLambda : Function1<LayoutCoordinates, Unit> {
    override operator fun invoke(coordinates: LayoutCoordinates) {
        LayoutCoordinatesKt.d(coordinates)
        coordinates.a()
        throw NullPointerException()
    }
}
