/*
 * Same shape as the Body3Text lambda but for TextKt.Caption1Text, which also takes a width placed
 * between the color and the text alignment.
 */
package com.cytario.bot.presentation.home.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConstrainedTextSizedLambda implements Function2 {
    public final ConstraintLayoutScope layoutScope;
    public final Modifier modifier;
    public final ConstrainedLayoutReference reference;
    public final String text;
    public final long color;
    /**
     * This is the sixth argument, right after color. Swapping it with textAlign would still
     * compile because both are int.
     */
    public final int width;
    public final int textAlign;
    public final Function1 onClick;
    /**
     * This is combined with bit 0 on every invoke. A value of 0 gives 1, so then only the restart
     * bit reaches updateChangedFlags.
     */
    private final int changedFlags;

    public ConstrainedTextSizedLambda(ConstraintLayoutScope layoutScope, Modifier modifier, ConstrainedLayoutReference reference, String text, long color, int width, int textAlign, Function1 onClick, int changedFlags) {
        this.layoutScope = layoutScope;
        this.modifier = modifier;
        this.reference = reference;
        this.text = text;
        this.color = color;
        this.width = width;
        this.textAlign = textAlign;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 forces the restart, and the captured changedFlags carry the state of each
        // argument slot.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The width sits between color and textAlign here, matching the constructor's order.
        TextKt.Caption1Text(this.layoutScope, this.modifier, this.reference, this.text, this.color, width, textAlign, onClick, (Composer) obj, updatedFlags);
        return Unit.INSTANCE;
    }
}
