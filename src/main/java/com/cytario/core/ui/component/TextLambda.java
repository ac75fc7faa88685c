/*
 * Replays a text call with stored arguments, and the variant passed to the constructor chooses
 * between annotatedText and plainText. Both paths take the same parameter list and differ only in
 * the type that text is cast to. Both set bit 0 of changed before updateChangedFlags, and
 * defaultFlags goes through as stored.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    /**
     * Chosen by the caller: 0 selects annotatedText and any other value selects plainText. The
     * constructor does not check it against the type of text.
     */
    public final int variant;
    public final Modifier modifier;
    /**
     * Must be an AnnotatedString when variant is 0 and a String otherwise, or the cast in invoke
     * throws ClassCastException.
     */
    public final CharSequence text;
    public final TextStyle style;
    public final long color;
    public final TextAlign textAlign;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Function1 onTextLayout;
    public final int changed;
    public final int defaultFlags;

    public TextLambda(Modifier modifier, CharSequence text, TextStyle style, long color, TextAlign textAlign, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.color = color;
        this.textAlign = textAlign;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Example: variant 0 with a stored changed of 2 calls annotatedText with
                // updateChangedFlags(3).
                Bit24ProTextKt.annotatedText(this.modifier, (AnnotatedString) this.text, this.style, this.color, this.textAlign, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
            // Any variant other than 0, including a negative one, lands here.
            default:
                Bit24ProTextKt.plainText(this.modifier, (String) this.text, this.style, this.color, this.textAlign, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
