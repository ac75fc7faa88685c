/*
 * Captures the arguments of StyledText, including an AnnotatedString and a layout callback, and
 * makes that call again with them whenever invoked with a Composer. Only the changed mask is
 * derived. Everything else is forwarded as stored.
 */
package com.cytario.core.ui;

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
    public final TextStyle $style;
    /**
     * Forwarded as the same reference on each call, so StyledText sees the caller's callback, null
     * included.
     */
    public final Function1 $onTextLayout;
    public final Modifier $modifier;
    public final AnnotatedString $text;
    public final String $contentDescription;
    public final int $maxLines;
    public final int $overflow;
    public final TextAlign $textAlign;
    public final long $color;
    public final int $$changed;
    public final int $$default;

    public TextLambda(Modifier modifier, AnnotatedString text, String contentDescription, TextStyle style, long color, TextAlign textAlign, int maxLines, int overflow, Function1 onTextLayout, int changed, int defaults) {
        this.$modifier = modifier;
        this.$text = text;
        this.$contentDescription = contentDescription;
        this.$style = style;
        this.$color = color;
        this.$textAlign = textAlign;
        this.$maxLines = maxLines;
        this.$overflow = overflow;
        this.$onTextLayout = onTextLayout;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is ORed in first, so a saved 16 becomes 17 before updateChangedFlags. The second
        // invoke argument is ignored, and the defaults mask is passed as captured.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

        TextKt.StyledText(
                this.$modifier,
                this.$text,
                this.$contentDescription,
                this.$style,
                this.$color,
                this.$textAlign,
                this.$maxLines,
                this.$overflow,
                this.$onTextLayout,
                composer,
                changed,
                this.$$default);
        return Unit.INSTANCE;
    }
}
