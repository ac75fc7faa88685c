/*
 * Replays TripleTextSwitcher with a captured modifier, the current side, a text style, two sizes,
 * three colors and the side-change callback when invoked with a Composer and an int.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TripleTextSwitcherLambda implements Function2 {
    public final Modifier modifier;
    public final TripleTextSwitcherSide side;
    public final TextStyle textStyle;
    public final float primarySize;
    public final float secondarySize;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final Function1 onSideChange;

    /**
     * The changed argument is accepted but not stored.
     */
    public TripleTextSwitcherLambda(Modifier modifier, TripleTextSwitcherSide side, TextStyle textStyle, float primarySize, float secondarySize, long firstColor, long secondColor, long thirdColor, Function1 onSideChange, int changed) {
        this.modifier = modifier;
        this.side = side;
        this.textStyle = textStyle;
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.onSideChange = onSideChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.modifier;
        TripleTextSwitcherSide side = this.side;
        long firstColor = this.firstColor;
        long secondColor = this.secondColor;
        long thirdColor = this.thirdColor;
        Function1 onSideChange = this.onSideChange;
        // The call always uses updateChangedFlags(1). side is the value captured at construction
        // and the field is final, so passing a different side takes a new instance. The three long
        // colors are positional and must keep this order.
        Bit24TripleTextSwitcherKt.TripleTextSwitcher(modifier, side, this.textStyle, this.primarySize, this.secondarySize, firstColor, secondColor, thirdColor, onSideChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
