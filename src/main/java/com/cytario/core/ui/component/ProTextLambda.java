/*
 * Saves the arguments of Bit24ProTextKt.stringResourceText, which takes the text as a resource id
 * rather than a String, so the text can be drawn again later by a Function2 that supplies only the
 * Composer. The saved fields carry style, color, alignment, single-line and max-lines settings,
 * the int overflow value, and two masks.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProTextLambda implements Function2 {
    public final Modifier modifier;
    public final int textResId;
    public final TextStyle textStyle;
    public final long color;
    public final boolean singleLine;
    public final TextAlign textAlign;
    public final int changedBits;
    public final int maxLines;
    public final int changed;
    public final int overflow;


    /**
     * The last two ints become changed and changedBits. maxLines and overflow come before them and
     * are separate ints, so their order is not checked by the compiler.
     */
    public ProTextLambda(Modifier modifier, int textResId, TextStyle textStyle, long color, boolean singleLine, TextAlign textAlign, int maxLines, int overflow, int changed, int changedBits) {
        this.modifier = modifier;
        this.textResId = textResId;
        this.textStyle = textStyle;
        this.color = color;
        this.singleLine = singleLine;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // changed gets bit 0 set before updateChangedFlags, e.g. 6 becomes 7. changedBits is
        // passed raw as the last argument.
        Bit24ProTextKt.stringResourceText(modifier, textResId, textStyle, color, singleLine, textAlign, maxLines, overflow, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedBits);
        return Unit.INSTANCE;
    }
}
