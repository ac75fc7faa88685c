/*
 * Stores the arguments of TooltipKt.Bit24ProInfoTooltip and calls it again with them when given a
 * Composer, discarding the Integer argument and returning Unit.
 */
package com.cytario.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TooltipLambda implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final int resId;
    public final Function2 content;
    public final int defaults;

    public TooltipLambda(Modifier modifier, float size, int resId, Function2 content, int changed, int defaults) {
        this.modifier = modifier;
        this.size = size;
        this.resId = resId;
        this.content = content;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // updateChangedFlags always receives 24577 here, whatever was captured. Only defaults
        // comes from the constructor.
        TooltipKt.Bit24ProInfoTooltip(this.modifier, this.size, this.resId, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(24577), this.defaults);
        return Unit.INSTANCE;
    }
}
