/*
 * Draws a progress indicator fed from a State, as a composable lambda that takes a Composer and a
 * flags Integer. Unlike the replay classes beside it, it uses the incoming flags, and these choose
 * between the drawing branch and the F call. The drawing branch caches an object built from the
 * State. It clips the given modifier to a RoundedCornerShape of cornerRadius, applies SizeKt.h
 * with height, and passes both to the indicator along with the two colours.
 */
package com.cytario.core.ui.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final float cornerRadius;
    public final float height;
    public final long color;
    public final long trackColor;
    public final Modifier modifier;
    public final State progress;

    public ProgressIndicatorLambda(State progress, Modifier modifier, float cornerRadius, float height, long color, long trackColor) {
        this.progress = progress;
        this.modifier = modifier;
        this.cornerRadius = cornerRadius;
        this.height = height;
        this.color = color;
        this.trackColor = trackColor;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // The flags argument is cast to Integer and unboxed, so a null value throws
        // NullPointerException here.
        int flags = (Integer) changed;
        // The second argument is false only when the low two bits equal 2. For example, flags of 2
        // or 6 give false, while 0, 1 or 3 give true; bit 0 goes separately as the first argument.
        if (composer2.q(flags & 1, (flags & 3) != 2)) {
            State state = this.progress;
            boolean changed2 = composer2.M(state);
            Object it = composer2.y();
            // A new object is built from state only when the check on state is true or the held
            // value is Composer.Companion.b. Otherwise the held object is reused.
            if (changed2 || it == Composer.Companion.b) {
                it = new androidx.compose.foundation.text.selection.n(state, 3);
                composer2.r(it);
            }
            RoundedCornerShape shape = RoundedCornerShapeKt.a(this.cornerRadius);
            Modifier indicatorModifier = SizeKt.h(ClipKt.clip(this.modifier, shape), this.height);
            // The cached object is cast to Function0 and passed first. The trailing literals are
            // passed as they stand.
            ProgressIndicatorKt.b((Function0) it, indicatorModifier, this.color, this.trackColor, 1, 0.0f, null, composer2, 0, 96);
        } else {
            composer2.F();
        }
        return Unit.INSTANCE;
    }
}
