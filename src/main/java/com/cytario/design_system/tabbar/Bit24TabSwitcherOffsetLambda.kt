/*
 * Declared to map a Density to an IntOffset, but invoking it always throws NullPointerException.
 */
package com.cytario.design_system.tabbar

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class Bit24TabSwitcherOffsetLambda : Function1<Density, IntOffset> {
    override operator fun invoke(density: Density): IntOffset {
        throw NullPointerException()
    }
}
