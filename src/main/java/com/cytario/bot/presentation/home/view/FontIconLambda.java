/*
 * Captures the shared arguments of three composables that take an icon size, flags, color,
 * Composer, Modifier and text in that order, and runs one of them again on each invoke. kind 0
 * selects this package's ThemedText, 1 the core ui drawFontIcon, and any other value the core ui
 * ColoredText.
 */
package com.cytario.bot.presentation.home.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.FontIconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FontIconLambda implements Function2 {

    // Selects which composable invoke() restarts
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final int iconSize;

    /**
     * The general constructor takes kind last, so callers choose between the three targets.
     */
    public FontIconLambda(Modifier modifier, String text, long color, int iconSize, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.iconSize = iconSize;
    }

    /**
     * Shorthand for the font icon case: kind is fixed at 1, and the parameters come in the target
     * call's order without the Composer.
     */
    public FontIconLambda(int iconSize, int changedFlags, long color, Modifier modifier, String text) {
        this.kind = 1;
        this.iconSize = iconSize;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The flags are built from the constant 1, not from the Integer in obj2.
                TextKt.ThemedText(iconSize, changedFlags, color, (Composer) obj, modifier, text);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                FontIconKt.drawFontIcon(iconSize, changedFlags, color, (Composer) obj, modifier, text);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1, including negative values, ends up here.
            default: {
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                com.cytario.core.ui.TextKt.ColoredText(iconSize, changedFlags, color, (Composer) obj, modifier, text);
                return Unit.INSTANCE;
            }
        }
    }
}
