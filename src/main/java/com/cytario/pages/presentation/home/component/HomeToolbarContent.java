/*
 * Captures the home toolbar's arguments (icon and title resources, a count, an enabled flag, an
 * item list and a click callback). When called as composable content, it passes them unchanged to
 * HomeToolbarWithInfo together with the composer and newly computed flags.
 */
package com.cytario.pages.presentation.home.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

public final class HomeToolbarContent implements Function2 {

    public final Function0 onClick;
    public final PersistentList items;
    public final boolean enabled;
    public final int titleRes;
    public final int count;
    public final int iconRes;

    /**
     * The last constructor argument is accepted but not stored.
     */
    public HomeToolbarContent(int iconRes, int titleRes, int count, boolean enabled, PersistentList items, Function0 onClick, int ignored) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.count = count;
        this.enabled = enabled;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int flags = RecomposeScopeImplKt.a(1);

        HomeToolbarWithInfoKt.HomeToolbarWithInfo(this.iconRes, this.titleRes, this.count, this.enabled, this.items, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
