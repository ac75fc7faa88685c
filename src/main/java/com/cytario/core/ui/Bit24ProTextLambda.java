/*
 * Holds the arguments of one of two text composables and makes that call again when invoked with a
 * Composer. Each constructor fixes $kind. The Modifier-first constructor sets 0 and routes to
 * ThemedStyledText with an AnnotatedString. The String-first constructor sets 1 and routes to
 * Bit24ProText with a TextStyle. Both paths OR bit 0 into the saved changed mask, pass it through
 * updateChangedFlags and hand on the saved defaults mask unchanged. The second argument of invoke
 * is not read.
 */
package com.cytario.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.cytario.core.ui.component.Bit24ProTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Bit24ProTextLambda implements Function2 {
    /**
     * Selects the branch in invoke. Only 0 is matched explicitly, so every other value, including
     * 1, takes the TextStyle path.
     */
    public final int $kind;
    public final Modifier $modifier;
    public final String $text;
    // AnnotatedString for kind 0, TextStyle for kind 1
    public final Object $textOrStyle;
    public final long $color;
    public final int $maxLines;
    public final TextAlign $textAlign;
    public final int $overflow;
    public final int $changed;
    public final int $changedDefault;

    public Bit24ProTextLambda(Modifier modifier, String text, AnnotatedString annotatedString, long color, int maxLines, TextAlign textAlign, int overflow, int changed, int changedDefault) {
        this.$kind = 0;
        this.$modifier = modifier;
        this.$text = text;
        this.$textOrStyle = annotatedString;
        this.$color = color;
        this.$maxLines = maxLines;
        this.$textAlign = textAlign;
        this.$overflow = overflow;
        this.$changed = changed;
        this.$changedDefault = changedDefault;
    }

    /**
     * Parameter order differs from the other constructor: text comes first and textAlign comes
     * before maxLines. Invoke restores each callee's own order, so keep the two in step if either
     * signature changes.
     */
    public Bit24ProTextLambda(String text, Modifier modifier, TextStyle textStyle, long color, TextAlign textAlign, int maxLines, int overflow, int changed, int changedDefault) {
        this.$kind = 1;
        this.$text = text;
        this.$modifier = modifier;
        this.$textOrStyle = textStyle;
        this.$color = color;
        this.$textAlign = textAlign;
        this.$maxLines = maxLines;
        this.$overflow = overflow;
        this.$changed = changed;
        this.$changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$kind) {
            case 0: {
                // The cast holds only because the kind-0 constructor stored an AnnotatedString; a
                // TextStyle here would throw ClassCastException.
                AnnotatedString annotatedString = (AnnotatedString) this.$textOrStyle;
                Composer composer = (Composer) composerArg;
                // Example: a saved mask of 6 becomes 7 before updateChangedFlags. A mask that
                // already has bit 0 set, such as 7, is left as it is by the OR.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);

                TextKt.ThemedStyledText(
                        this.$modifier,
                        this.$text,
                        annotatedString,
                        this.$color,
                        this.$maxLines,
                        this.$textAlign,
                        this.$overflow,
                        composer,
                        changed,
                        this.$changedDefault);
                return Unit.INSTANCE;
            }
        }

        // Reached for any $kind other than 0. The cast expects the TextStyle stored by the second
        // constructor.
        TextStyle textStyle = (TextStyle) this.$textOrStyle;
        Composer composer = (Composer) composerArg;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        Bit24ProTextKt.Bit24ProText(
                this.$text,
                this.$modifier,
                textStyle,
                this.$color,
                this.$textAlign,
                this.$maxLines,
                this.$overflow,
                composer,
                changed,
                this.$changedDefault);
        return Unit.INSTANCE;
    }
}
