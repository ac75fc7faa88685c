/*
 * Renders one of two header components from the same captured modifier, title, checked state and
 * toggle callback. Kind 0 gives the rebalancing condition chip, and any other kind gives the bots
 * list header.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.bot.presentation.list.view.BotsListHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionHeaderComposable implements Function2 {
    public final int kind;
    public final boolean checked;
    public final Function1 onToggle;
    public final Modifier modifier;
    public final String title;

    public ConditionHeaderComposable(Modifier modifier, String str, boolean z, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.title = str;
        this.checked = z;
        this.onToggle = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Both branches pass the four captured values in the same order, so one set of
                // fields serves either component.
                ReBalancingConditionSectionKt.ReBalancingConditionChip(this.modifier, this.title, this.checked, this.onToggle, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Any kind other than 0, not only 1, reaches this branch.
                BotsListHeaderKt.BotsListHeader(this.modifier, this.title, this.checked, this.onToggle, composer2, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }
}
