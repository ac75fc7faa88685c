/*
 * Replays TabRow with a captured modifier, two sizes, a flag, the tab list, the selected index and
 * the selection callback when invoked with a Composer and an int.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabRowLambda implements Function2 {
    public final Modifier modifier;
    public final float primarySize;
    public final float secondarySize;
    public final boolean flag;
    public final List tabs;
    /**
     * Forwarded as given, with no range check here. For example, 5 with three tabs reaches TabRow
     * as 5.
     */
    public final int selectedIndex;
    public final Function1 onTabSelected;
    public final int changed;
    public final int defaults;

    public TabRowLambda(Modifier modifier, float primarySize, float secondarySize, boolean flag, List tabs, int selectedIndex, Function1 onTabSelected, int changed, int defaults) {
        this.modifier = modifier;
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        this.flag = flag;
        this.tabs = tabs;
        this.selectedIndex = selectedIndex;
        this.onTabSelected = onTabSelected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.modifier;
        float primarySize = this.primarySize;
        float secondarySize = this.secondarySize;
        boolean flag = this.flag;
        List tabs = this.tabs;
        int selectedIndex = this.selectedIndex;
        Function1 onTabSelected = this.onTabSelected;
        // changed gets bit 0 set before updateChangedFlags, so 6 becomes 7, and defaults passes
        // through unchanged. tabs is the same reference captured at construction, so TabRow sees
        // any later changes made to a mutable list that was passed in.
        TabRowKt.TabRow(modifier, primarySize, secondarySize, flag, tabs, selectedIndex, onTabSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
