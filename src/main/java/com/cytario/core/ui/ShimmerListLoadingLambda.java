/*
 * Captures the modifier, item count and flag masks of ShimmerListLoading and calls it again with
 * them each time it is invoked with a Composer.
 */
package com.cytario.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShimmerListLoadingLambda implements Function2 {
    public final int $count;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public ShimmerListLoadingLambda(Modifier modifier, int count, int changed, int defaults) {
        this.$modifier = modifier;
        this.$count = count;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is ORed into the saved mask first, so 2 becomes 3. The defaults mask and $count
        // pass through untouched, and the count is not range-checked.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // ShimmerListLoading takes modifier and count before the composer and masks. Keep this
        // order if the signature changes.
        ShimmerListLoadingKt.ShimmerListLoading(
                this.$modifier,
                this.$count,
                composer,
                changed,
                this.$$default);
        return Unit.INSTANCE;
    }
}
