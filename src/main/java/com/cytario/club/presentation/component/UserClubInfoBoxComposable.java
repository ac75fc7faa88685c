/*
 * Serves as a recompose lambda that redraws UserClubInfoBox with the captured modifier, ratio,
 * title and subtitle, forcing bit 1 on the stored change flags.
 */
package com.cytario.club.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserClubInfoBoxComposable implements Function2 {
    public final Modifier $modifier;
    public final float ratio;
    public final String title;
    public final String subtitle;
    public final int changedFlags;
    /**
     * Passed unchanged as the defaults mask, the last argument to UserClubInfoBox, unlike
     * changedFlags, which is altered.
     */
    public final int bitmask;

    public UserClubInfoBoxComposable(Modifier modifier, float ratio, String title, String subtitle, int changedFlags, int bitmask) {
        this.$modifier = modifier;
        this.ratio = ratio;
        this.title = title;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
        this.bitmask = bitmask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.changedFlags;
        // Example: flags 2 become 3 before updateChangedFlags. The ratio and both strings go
        // through untouched.
        UserClubInfoBoxKt.UserClubInfoBox(this.$modifier, this.ratio, this.title, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.bitmask);
        return Unit.INSTANCE;
    }
}
