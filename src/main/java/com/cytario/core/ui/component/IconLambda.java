/*
 * Captures the arguments of Bit24ProIcon and replays them. invoke takes the Composer and an int
 * and calls Bit24ProIcon with the stored modifier, icon resource, tint and masks.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final Modifier modifier;
    public final int iconRes;
    public final long tint;
    public final int changed;
    public final int defaults;

    public IconLambda(Modifier modifier, int iconRes, long tint, int changed, int defaults) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored changed mask gets bit 0 set before updateChangedFlags, so 2 becomes 3.
        // defaults is forwarded unchanged.
        Bit24ProIconKt.Bit24ProIcon(this.modifier, this.iconRes, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
