/*
 * Composable lambda that repeats a drag handle call with the modifier, color and three float
 * values stored at construction. It passes BottomSheetDragHandleKt.a the stored f with its lowest
 * bit set, run through RecomposeScopeImplKt.a, and g unchanged.
 */
package com.dokar.sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class b_2 implements Function2 {
    public final Modifier a;
    public final long b;
    public final float c;
    public final float d;
    public final float e;
    public final int f;
    public final int g;

    public b_2(Modifier modifier, long color, float dp1, float dp2, float dp3, int i, int i2) {
        this.a = modifier;
        this.b = color;
        this.c = dp1;
        this.d = dp2;
        this.e = dp3;
        this.f = i;
        this.g = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 leaves odd values as they are and raises even ones by one; for example, f
        // = 4 gives 5 and f = 5 stays 5.
        int a = RecomposeScopeImplKt.a(this.f | 1);
        Modifier modifier = this.a;
        long color = this.b;
        float dp1 = this.c;
        float dp2 = this.d;
        float dp3 = this.e;
        int i = this.g;
        BottomSheetDragHandleKt.a(modifier, color, dp1, dp2, dp3, composer, a, i);
        return Unit.a;
    }
}
