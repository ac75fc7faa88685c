/*
 * Captures the arguments of one of two text composables in a Function2 so that Compose can call it
 * again with a Composer. Each constructor fixes the variant and stores its arguments in the shared
 * fields. invoke casts them back and forwards them to RatingBotItemDescText or
 * TextKt.AnnotatedText, together with the adjusted changed flags and $defaults.
 */
package com.cytario.bot.presentation.ranking.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemDescTextComposable implements Function2 {
    // 0: rating item description text, otherwise annotated text
    public final int $variant;

    /**
     * Holds an Alignment.Horizontal in variant 0 and an AnnotatedString in variant 1; invoke casts
     * it to match.
     */
    public final Object $alignment;

    public final int $maxLines;

    /**
     * Forwarded as the fourth argument in both variants.
     */
    public final long $style;

    /**
     * Holds a TextStyle in variant 0 and a Modifier in variant 1.
     */
    public final Object $style1;

    public final String $text;

    public final int $changed;

    public final int $defaults;


    public ItemDescTextComposable(int $maxLines, String $text, TextStyle $style, long $style2, Alignment.Horizontal $alignment, int $changed, int $defaults) {
        this.$variant = 0;
        this.$maxLines = $maxLines;
        this.$text = $text;
        this.$style1 = $style;
        this.$style = $style2;
        this.$alignment = $alignment;
        this.$changed = $changed;
        this.$defaults = $defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                TextStyle style = (TextStyle) this.$style1;
                Alignment.Horizontal alignment = (Alignment.Horizontal) this.$alignment;
                Composer $composer = (Composer) obj;
                // The lowest bit is forced on before the call: for $changed = 6, 6 | 1 gives 7 as
                // the argument to a.
                int changed = RecomposeScopeImplKt.a(this.$changed | 1);
                RatingBotItemDescTextKt.RatingBotItemDescText(this.$maxLines, this.$text, style, this.$style, alignment, $composer, changed, this.$defaults);
                break;
            }
            default: {
                Modifier modifier = (Modifier) this.$style1;
                AnnotatedString annotatedText = (AnnotatedString) this.$alignment;
                Composer $composer = (Composer) obj;
                int changed = RecomposeScopeImplKt.a(this.$changed | 1);
                // The argument order differs from variant 0: modifier comes first, and maxLines
                // comes after the long value.
                TextKt.AnnotatedText(modifier, this.$text, annotatedText, this.$style, this.$maxLines, $composer, changed, this.$defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ItemDescTextComposable(Modifier modifier, String $text, AnnotatedString annotatedText, long $style2, int $maxLines, int $changed, int $defaults) {
        this.$variant = 1;
        this.$style1 = modifier;
        this.$text = $text;
        this.$alignment = annotatedText;
        this.$style = $style2;
        this.$maxLines = $maxLines;
        this.$changed = $changed;
        this.$defaults = $defaults;
    }
}
