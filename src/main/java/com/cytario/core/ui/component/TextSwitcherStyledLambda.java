/*
 * Replays a DefaultTextSwitcher call. The stored modifier, side, formatter function, text style,
 * offsets and three packed colours are passed back with a fresh Composer and a mask derived from
 * changedFlags.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.domain.model.TextSwitcherSide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextSwitcherStyledLambda implements Function2 {
    public final Modifier modifier;
    public final TextSwitcherSide side;
    /**
     * formatter takes one argument; this class only forwards it and never applies it.
     */
    public final Function1 formatter;
    public final TextStyle textStyle;
    public final float offsetX;
    public final float offsetY;
    public final long textColor;
    public final long backgroundColor;
    public final long borderColor;
    public final int changedFlags;

    public TextSwitcherStyledLambda(Modifier modifier, TextSwitcherSide side, Function1 formatter, TextStyle textStyle, float offsetX, float offsetY, long textColor, long backgroundColor, long borderColor, int changedFlags) {
        this.modifier = modifier;
        this.side = side;
        this.formatter = formatter;
        this.textStyle = textStyle;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) intObj).getClass();
        // changedFlags gets bit 0 added and is converted for the replay; a single word covers the
        // nine forwarded values, and there is no default word.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Unlike the StyledTextSwitcher call, this one passes no indices, no slide or fade values
        // and no text-change callback.
        Bit24TextSwitcherKt.DefaultTextSwitcher(modifier, side, formatter, textStyle, offsetX, offsetY, textColor, backgroundColor, borderColor, composer, changed);
        return Unit.INSTANCE;
    }
}
