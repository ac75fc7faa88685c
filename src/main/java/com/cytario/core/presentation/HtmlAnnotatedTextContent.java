/*
 * Keeps the arguments of one AnnotatedHtmlText call and, when invoked with a Composer and an int,
 * makes that call again with the same values. The int is only unboxed. The stored change mask gets
 * bit 0 set and goes through RecomposeScopeImplKt.updateChangedFlags.
 */
package com.cytario.core.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HtmlAnnotatedTextContent implements Function2 {
    /**
     * Both colors are held as raw long values and passed on unchanged.
     */
    public final long backgroundColor;
    public final int changedMask;
    public final long color;
    public final int defaultMask;
    public final AnnotatedString annotatedText;
    public final Modifier modifier;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    /**
     * The constructor stores its first int in maxLines and its second in overflow, and invoke
     * passes them back in those same slots, so each value reaches AnnotatedHtmlText in the
     * position it arrived in.
     */
    public final int maxLines;
    public final TextStyle style;

    public HtmlAnnotatedTextContent(Modifier modifier, AnnotatedString annotatedString, long j, long j2, int i, boolean z, int i2, TextStyle textStyle, Function1 function1, int i3, int i4) {
        this.modifier = modifier;
        this.annotatedText = annotatedString;
        this.color = j;
        this.backgroundColor = j2;
        this.maxLines = i;
        this.softWrap = z;
        this.overflow = i2;
        this.style = textStyle;
        this.onTextLayout = function1;
        this.changedMask = i3;
        this.defaultMask = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // For example, a saved mask of 4 becomes 5 before updateChangedFlags sees it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedMask | 1);
        // As in the HtmlText lambda, the default mask is passed back as it was: it holds one bit per
        // parameter, not changed flags.
        int defaults = this.defaultMask;
        HtmlTextKt.AnnotatedHtmlText(this.modifier, this.annotatedText, this.color, this.backgroundColor, this.maxLines, this.softWrap, this.overflow, this.style, this.onTextLayout, (Composer) obj, changed, defaults);
        return Unit.INSTANCE;
    }
}
