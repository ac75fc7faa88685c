/*
 * Wraps one of three composable calls as a Function2 selected by kind: 0 draws ChartBalloon, 1
 * draws TagLabel, and any other value draws ScrollableTabRowCustomIndicator. invoke casts its
 * first argument to Composer and passes the stored $composable and ints into the chosen call,
 * returning Unit.
 */
package com.cytario.portfolio.prsentation.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.club.presentation.tab.customerclub.component.CustomerClubIntroductionItemKt;
import com.cytario.core.ui.component.ScrollableTabRowCustomIndicatorKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentRenderer implements Function2 {
    public final Object $composable;
    public final int kind;
    public final int $$changed;
    public final int $$default;

    /**
     * Overload resolution picks this constructor for any argument statically typed Modifier, so
     * kind is 0 and the fourth argument is dropped; pass the Modifier as Object to reach kind 1.
     */
    public ComponentRenderer(Modifier modifier, int i, int i2, int i3) {
        this.kind = 0;
        this.$composable = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        int i2 = this.$$default;
        int i3 = this.$$changed;
        Object obj3 = this.$composable;
        switch (i) {
            case 0:
                Modifier modifier = (Modifier) obj3;
                // The second argument is unboxed below only to be discarded, so a null or
                // non-Number value still throws before drawing.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int a = RecomposeScopeImplKt.a(1);
                CustomChartsBalloonKt.ChartBalloon(i3, i2, a, composer, modifier);
                break;
            case 1:
                Modifier modifier2 = (Modifier) obj3;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored $$default is OR-ed with 1 before RecomposeScopeImplKt.a: 4 becomes 5,
                // while 5 stays 5; kind 0 instead passes the literal 1.
                int a2 = RecomposeScopeImplKt.a(i2 | 1);
                CustomerClubIntroductionItemKt.TagLabel(i3, a2, composer2, modifier2);
                break;
            default:
                // For kinds other than 0 and 1, $composable must be a List, or this cast throws
                // ClassCastException.
                List list = (List) obj3;
                ((Number) obj2).intValue();
                int a3 = RecomposeScopeImplKt.a(i2 | 1);
                ScrollableTabRowCustomIndicatorKt.ScrollableTabRowCustomIndicator(list, i3, (Composer) obj, a3);
                break;
        }
        return unit;
    }

    public ComponentRenderer(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.$composable = obj;
        this.$$changed = i;
        this.$$default = i2;
    }
}
