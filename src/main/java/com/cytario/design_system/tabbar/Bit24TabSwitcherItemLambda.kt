/*
 * A lazy-item composable body taking item scope, composer and change flags; invoking it throws
 * NullPointerException without composing anything.
 */
package com.cytario.design_system.tabbar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class Bit24TabSwitcherItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        throw NullPointerException()
    }
}
