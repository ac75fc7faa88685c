/*
 * Holds every argument of renderImageWithBackground and issues the call again when invoked with a
 * Composer and an int. Only the changed mask is derived. Every other stored value passes through
 * in constructor order.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageWithBackgroundLambda implements Function2 {
    public final Modifier modifier;
    public final int imageRes;
    public final float primarySize;
    public final float secondarySize;
    public final Color color;
    public final long firstColor;
    public final long secondColor;
    public final int changed;
    public final int defaults;

    public ImageWithBackgroundLambda(Modifier modifier, int imageRes, float primarySize, float secondarySize, Color color, long firstColor, long secondColor, int changed, int defaults) {
        this.modifier = modifier;
        this.imageRes = imageRes;
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        this.color = color;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.modifier;
        int imageRes = this.imageRes;
        float primarySize = this.primarySize;
        Color color = this.color;
        float secondarySize = this.secondarySize;
        long firstColor = this.firstColor;
        // Bit 0 of the stored mask is set before the adjustment, so 8 becomes 9. The int passed to
        // invoke plays no part in this value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The arguments must stay in the callee's order: primarySize, then secondarySize, then
        // color, even though the locals above are read in a different order. defaults is forwarded
        // unchanged as the last argument.
        Bit24ProImageWithBackgroundKt.renderImageWithBackground(modifier, imageRes, primarySize, secondarySize, color, firstColor, this.secondColor, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
