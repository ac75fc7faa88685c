/*
 * Keeps the arguments of Bit24ProNewSheetToolbarKt.NewSheetToolbar so the toolbar can be drawn
 * again later by a Function2 that supplies only the Composer. The toolbar title is a resource id,
 * drawn with a text color, TextStyle and background color, plus an onBack callback. Only one mask
 * is carried.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetToolbarLambda implements Function2 {
    public final Modifier modifier;
    public final int textResId;
    public final long color;
    public final long backgroundColor;
    public final int changed;
    public final Function0 onBack;
    public final TextStyle textStyle;

    /**
     * color and backgroundColor are both longs. The text color comes before textStyle and the
     * background after it, and invoke keeps the same order.
     */
    public SheetToolbarLambda(Modifier modifier, int textResId, long color, TextStyle textStyle, long backgroundColor, Function0 onBack, int changed) {
        this.modifier = modifier;
        this.textResId = textResId;
        this.color = color;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // changed gets bit 0 set before updateChangedFlags, so 0 becomes 1. The second invoke
        // argument is ignored.
        Bit24ProNewSheetToolbarKt.NewSheetToolbar(modifier, textResId, color, textStyle, backgroundColor, onBack, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
