/*
 * Replays Bit24ProOTP with thirteen captured arguments plus a changed mask and a defaults mask
 * when invoked with a Composer and an int. The two Function1 callbacks and the Function0 are
 * forwarded as the same instances, so the callee gets the handlers the constructor received.
 * Nothing is validated or derived here except the changed mask.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OtpLambda implements Function2 {
    public final Modifier modifier;
    public final String value;
    /**
     * Forwarded as given. Nothing here compares it with the length of value.
     */
    public final int length;
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;
    public final Function0 onAction;
    public final String label;
    public final boolean fourthOption;
    public final long firstColor;
    public final long secondColor;
    public final Function1 onValueChange;
    public final Function1 onComplete;
    public final int changed;
    public final int defaults;

    public OtpLambda(Modifier modifier, String value, int length, boolean firstOption, boolean secondOption, boolean thirdOption, Function0 onAction, String label, boolean fourthOption, long firstColor, long secondColor, Function1 onValueChange, Function1 onComplete, int changed, int defaults) {
        this.modifier = modifier;
        this.value = value;
        this.length = length;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.onAction = onAction;
        this.label = label;
        this.fourthOption = fourthOption;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.onValueChange = onValueChange;
        this.onComplete = onComplete;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String value = this.value;
        int length = this.length;
        boolean firstOption = this.firstOption;
        Function1 onValueChange = this.onValueChange;
        Function1 onComplete = this.onComplete;
        // Arguments follow constructor order. The four booleans and the two long colors are
        // positional, so swapping two of them still compiles but changes what the callee receives.
        // changed gets bit 0 set first, so 0 becomes 1, and defaults is passed as is.
        Bit24ProOTPKt.Bit24ProOTP(this.modifier, value, length, firstOption, this.secondOption, this.thirdOption, this.onAction, this.label, this.fourthOption, this.firstColor, this.secondColor, onValueChange, onComplete, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
