/*
 * Replays Bit24ProOTPKt.CharView with a captured modifier, position, text and two boolean options
 * when invoked with a Composer and an int.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OtpFieldLambda implements Function2 {
    public final Modifier modifier;
    public final int position;
    public final String text;
    public final boolean firstOption;
    public final boolean secondOption;

    /**
     * The changed argument is accepted but not stored. CharView always receives
     * updateChangedFlags(1), whatever mask was passed here.
     */
    public OtpFieldLambda(Modifier modifier, int position, String text, boolean firstOption, boolean secondOption, int changed) {
        this.modifier = modifier;
        this.position = position;
        this.text = text;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.modifier;
        int position = this.position;
        String text = this.text;
        // The two booleans are positional and share a type, so their order here must match
        // CharView's parameter order.
        Bit24ProOTPKt.CharView(modifier, position, text, this.firstOption, this.secondOption, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
