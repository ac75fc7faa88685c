/*
 * Replays renderLogo with a captured modifier, two sizes and a defaults mask when invoked with a
 * Composer and an int.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogoLambda implements Function2 {
    public final Modifier modifier;
    public final float primarySize;
    public final float secondarySize;
    /**
     * Forwarded unchanged as the last argument of renderLogo.
     */
    public final int defaults;

    /**
     * The changed argument is accepted but not stored. invoke always sends updateChangedFlags(1)
     * in its place.
     */
    public LogoLambda(Modifier modifier, float primarySize, float secondarySize, int changed, int defaults) {
        this.modifier = modifier;
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Bit24ProLogoKt.renderLogo(this.modifier, this.primarySize, this.secondarySize, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaults);
        return Unit.INSTANCE;
    }
}
