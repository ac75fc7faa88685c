/*
 * A composable body with the usual composer and change-flag arguments. When composer.q accepts the
 * flags, it passes a fresh Bit24TabSwitcherRowLambda to LazyDslKt.b as the row content. Otherwise
 * it calls composer.F and composes nothing.
 */
package com.cytario.design_system.tabbar

import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.runtime.Composer

class Bit24TabSwitcherContentLambda : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The second argument is false only when the two lowest bits of changed equal 2; for
        // example changed = 6 gives 6 and 3 = 2, so false, while changed = 5 gives 1, so true.
        if (composer.q(changed and 1, changed and 3 != 2)) {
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
                Bit24TabSwitcherRowLambda(),
                composer,
                0,
                511,
            )
        } else {
            composer.F()
        }
    }
}
