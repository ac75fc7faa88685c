/*
 * Replays CommonScreenKt.LoadingIndicator with a captured modifier and color when invoked with a
 * Composer, discarding the Integer argument and returning Unit.
 */
package com.cytario.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommonScreenLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final int changed;

    public CommonScreenLambda(Modifier modifier, long color, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // changed | 1 sets the lowest bit, so a stored 0 reaches updateChangedFlags as 1.
        CommonScreenKt.LoadingIndicator(this.modifier, this.color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
