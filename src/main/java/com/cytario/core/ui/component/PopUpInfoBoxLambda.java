/*
 * Captures every argument of PopUpInfoBoxKt.PopUpInfoBox, including arrow alignment, arrow offset,
 * background color and dismiss callback, so the info box can be drawn later by a Function2 that
 * supplies only the Composer. Fields are final, so each replay passes the same values. invoke
 * always returns Unit.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PopUpInfoBoxLambda implements Function2 {
    public final Modifier modifier;
    public final int changedBits;
    public final String text;
    public final Function0 onDismiss;
    public final ArrowVerticalAlignment verticalAlignment;
    public final ArrowHorizontalAlignment horizontalAlignment;
    public final TextStyle textStyle;
    public final float arrowOffset;
    public final long backgroundColor;

    /**
     * The last int is kept as changedBits and passed unchanged as the final argument of
     * PopUpInfoBox.
     */
    public PopUpInfoBoxLambda(Modifier modifier, String text, ArrowVerticalAlignment verticalAlignment, ArrowHorizontalAlignment horizontalAlignment, TextStyle textStyle, float arrowOffset, long backgroundColor, Function0 onDismiss, int flags, int i) {
        this.modifier = modifier;
        this.text = text;
        this.verticalAlignment = verticalAlignment;
        this.horizontalAlignment = horizontalAlignment;
        this.textStyle = textStyle;
        this.arrowOffset = arrowOffset;
        this.backgroundColor = backgroundColor;
        this.onDismiss = onDismiss;
        changedBits = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first mask is always updateChangedFlags(1), independent of any saved field.
        // changedBits follows it without going through updateChangedFlags.
        PopUpInfoBoxKt.PopUpInfoBox(modifier, text, verticalAlignment, horizontalAlignment, textStyle, arrowOffset, backgroundColor, onDismiss, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1), changedBits);
        return Unit.INSTANCE;
    }
}
