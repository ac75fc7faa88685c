/*
 * Lazy row builder whose invoke adds no items to the given LazyListScope.
 */
package com.cytario.design_system.tabbar

import androidx.compose.foundation.lazy.LazyListScope

class Bit24TabSwitcherRowLambda : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyRow: LazyListScope) {
    }
}
