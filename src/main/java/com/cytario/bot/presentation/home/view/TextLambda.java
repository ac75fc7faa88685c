/*
 * Captures the arguments of two text composables with the same signature and runs one of them
 * again on invoke, chosen by kind. The first flag word is ORed with bit 0 and passed through
 * updateChangedFlags. The second is forwarded unchanged as the last argument.
 */
package com.cytario.bot.presentation.home.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long fontSize;
    public final int gravity;
    public final TextAlign textAlign;
    public final int changedFlags;
    /**
     * Forwarded as is, so 0 reaches the target as 0, while changedFlags of 0 becomes 1 before
     * updateChangedFlags.
     */
    public final int changedFlags2;
    // 0 restarts this package's TextKt, anything else the core ui TextKt
    public final int kind;

    public TextLambda(Modifier modifier, String text, long fontSize, int gravity, TextAlign textAlign, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.fontSize = fontSize;
        this.gravity = gravity;
        this.textAlign = textAlign;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TextKt.AlignedText(modifier, text, fontSize, gravity, textAlign, (Composer) obj, updatedFlags, changedFlags2);
                return Unit.INSTANCE;
            // Any kind other than 0, not just 1, runs the core ui StyledText again.
            default:
                ((Integer) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                com.cytario.core.ui.TextKt.StyledText(modifier, text, fontSize, gravity, textAlign, (Composer) obj, updatedFlags2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
