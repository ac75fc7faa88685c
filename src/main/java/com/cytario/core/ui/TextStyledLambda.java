/*
 * Captures the arguments of ResourceText, whose text is given as a resource id, and calls it again
 * with them each time it is invoked with a Composer.
 */
package com.cytario.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyledLambda implements Function2 {
    public final TextStyle $style;
    public final Modifier $modifier;
    /**
     * Passed on as an int id; this class never looks it up itself.
     */
    public final int $textId;
    public final int $maxLines;
    public final int $overflow;
    public final TextAlign $textAlign;
    public final long $color;
    public final int $$changed;
    public final int $$default;

    public TextStyledLambda(Modifier modifier, int textId, TextStyle style, long color, TextAlign textAlign, int maxLines, int overflow, int changed, int defaults) {
        this.$modifier = modifier;
        this.$textId = textId;
        this.$style = style;
        this.$color = color;
        this.$textAlign = textAlign;
        this.$maxLines = maxLines;
        this.$overflow = overflow;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The saved mask gets bit 0 set before updateChangedFlags, so 8 becomes 9. The second
        // invoke argument is not used, and $$default passes through unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

        TextKt.ResourceText(
                this.$modifier,
                this.$textId,
                this.$style,
                this.$color,
                this.$textAlign,
                this.$maxLines,
                this.$overflow,
                composer,
                changed,
                this.$$default);
        return Unit.INSTANCE;
    }
}
