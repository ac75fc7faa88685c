/*
 * Holds every argument of Bit24ProNewLinearProgressIndicatorKt.LinearProgressIndicator so that the
 * progress bar can be drawn again later through a Function2 that supplies only the Composer. Each
 * field is final and set once, so every replay uses the values captured at construction.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinearProgressIndicatorLambda implements Function2 {
    public final Modifier modifier;
    public final float progress;
    public final long color;
    public final long trackColor;
    public final int changedBits;
    public final float cornerRadius;
    public final float padding;

    public LinearProgressIndicatorLambda(Modifier modifier, float progress, long color, long trackColor, float cornerRadius, float padding, int i) {
        this.modifier = modifier;
        this.progress = progress;
        this.color = color;
        this.trackColor = trackColor;
        this.cornerRadius = cornerRadius;
        this.padding = padding;
        changedBits = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is ignored. The saved mask gets bit 0 set before updateChangedFlags,
        // so 2 becomes 3.
        Bit24ProNewLinearProgressIndicatorKt.LinearProgressIndicator(modifier, progress, color, trackColor, cornerRadius, padding, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }
}
