/*
 * Composable lambda like b_2 but for BottomSheetDragHandle_materialKt.a: it passes the stored
 * modifier, color and three floats, with RecomposeScopeImplKt.a(1) as the last argument.
 */
package com.dokar.sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class c implements Function2 {
    public final Modifier a;
    public final long b;
    public final float c;
    public final float d;
    public final float e;

    /**
     * The trailing int is accepted but not stored, so invoke passes 1 to RecomposeScopeImplKt.a
     * whatever value was given here.
     */
    public c(Modifier modifier, long color, float dp1, float dp2, float dp3, int i) {
        this.a = modifier;
        this.b = color;
        this.c = dp1;
        this.d = dp2;
        this.e = dp3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int a = RecomposeScopeImplKt.a(1);
        Modifier modifier = this.a;
        long color = this.b;
        float dp1 = this.c;
        float dp2 = this.d;
        float dp3 = this.e;
        BottomSheetDragHandle_materialKt.a(modifier, color, dp1, dp2, dp3, composer, a);
        return Unit.a;
    }
}
