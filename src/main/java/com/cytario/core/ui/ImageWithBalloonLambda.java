/*
 * Captures the modifier, drawable resource, size and flag masks of DrawImageWithBalloon and
 * repeats that call whenever invoked with a Composer, returning Unit.
 */
package com.cytario.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageWithBalloonLambda implements Function2 {
    public final int $size;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $drawableRes;
    public final int $$default;

    public ImageWithBalloonLambda(Modifier modifier, int drawableRes, int size, int changed, int defaults) {
        this.$modifier = modifier;
        this.$drawableRes = drawableRes;
        this.$size = size;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is ORed into the saved mask before updateChangedFlags, so 0 becomes 1. The
        // defaults mask goes through as captured.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ImageWithBalloonKt.DrawImageWithBalloon(
                this.$modifier,
                this.$drawableRes,
                this.$size,
                composer,
                changed,
                this.$$default);
        return Unit.INSTANCE;
    }
}
