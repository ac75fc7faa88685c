/*
 * Holds the arguments of a StyledTextSwitcher call, including a start and end index, a text style,
 * a slide distance and a fade alpha, and replays that call when invoked with a Composer. Two
 * changed words and one default word travel with it, and only the changed words are rebuilt.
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

public final class TextSwitcherLambda implements Function2 {
    public final Modifier modifier;
    public final TextSwitcherSide side;
    /**
     * startIndex and endIndex are stored as given; nothing here checks that start is not past end
     * or that either index is in range.
     */
    public final int startIndex;
    public final int endIndex;
    public final TextStyle textStyle;
    /**
     * These floats are adjacent, so swapping slideDistance and fadeAlpha in the call would still
     * compile.
     */
    public final float slideDistance;
    public final float fadeAlpha;
    public final long textColor;
    public final long backgroundColor;
    public final long borderColor;
    public final Function1 onTextChanged;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public TextSwitcherLambda(Modifier modifier, TextSwitcherSide side, int startIndex, int endIndex, TextStyle textStyle, float slideDistance, float fadeAlpha, long textColor, long backgroundColor, long borderColor, Function1 onTextChanged, int changedFlags, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.side = side;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.textStyle = textStyle;
        this.slideDistance = slideDistance;
        this.fadeAlpha = fadeAlpha;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.onTextChanged = onTextChanged;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) intObj).getClass();
        // The first word has bit 0 set so that the replay runs instead of skipping; the second
        // word is converted without it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // defaultFlags goes last, unconverted, after the composer and the two masks.
        Bit24TextSwitcherKt.StyledTextSwitcher(modifier, side, startIndex, endIndex, textStyle, slideDistance, fadeAlpha, textColor, backgroundColor, borderColor, onTextChanged, composer, changed, changed2, defaultFlags);
        return Unit.INSTANCE;
    }
}
