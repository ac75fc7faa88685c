/*
 * Captures a TextSwitcher call, with its side, offset pair, three packed colours and text-change
 * callback, and replays it through invoke with the Composer it is given.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.domain.model.TextSwitcherSide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextSwitcherBasicLambda implements Function2 {
    public final Modifier modifier;
    public final TextSwitcherSide side;
    public final float offsetX;
    public final float offsetY;
    public final long textColor;
    public final long backgroundColor;
    public final long borderColor;
    /**
     * The callback is stored and forwarded; invoke never calls it itself.
     */
    public final Function1 onTextChange;

    public TextSwitcherBasicLambda(Modifier modifier, TextSwitcherSide side, float offsetX, float offsetY, long textColor, long backgroundColor, long borderColor, Function1 onTextChange, int changedFlags) {
        this.modifier = modifier;
        this.side = side;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.onTextChange = onTextChange;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) intObj).getClass();
        // The mask is the constant 1, which carries only the force bit, so no per-parameter change
        // state reaches TextSwitcher from this class.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // offsetX and offsetY are adjacent floats and the colours are adjacent longs, so their
        // order must follow TextSwitcher's parameters exactly.
        Bit24TextSwitcherKt.TextSwitcher(modifier, side, offsetX, offsetY, textColor, backgroundColor, borderColor, onTextChange, composer, changed);
        return Unit.INSTANCE;
    }
}
