/*
 * Replays one of two composables chosen by variant. Variant 0 calls CommonScreenKt.ErrorContent
 * with a StickyState.Error and a handler, and variant 1 calls Bit24ProTextKt.loadingText with a
 * String and a TextStyle. The Object fields content and handler hold the variant-specific values.
 * Each constructor fixes the variant, so the casts in invoke match what was stored.
 */
package com.cytario.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.component.Bit24ProTextKt;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextOrScreenLambda implements Function2 {
    public final Object content;
    public final Object handler;
    public final int variant;
    public final Modifier modifier;
    public final long color;
    public final int changed;

    /**
     * Fixes variant 1, storing the String in content and the TextStyle in handler.
     */
    public TextOrScreenLambda(String str, Modifier modifier, long color, TextStyle textStyle, int changed) {
        this.variant = 1;
        this.content = str;
        this.modifier = modifier;
        this.color = color;
        this.handler = textStyle;
        this.changed = changed;
    }

    /**
     * Fixes variant 0; the Function1 stored in handler is what ErrorContent receives.
     */
    public TextOrScreenLambda(Modifier modifier, StickyState.Error error, long color, Function1 function1, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.content = error;
        this.color = color;
        this.handler = function1;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        int changed = this.changed;
        // Variant 1 is served by the default branch. Both branches set the lowest bit of changed,
        // so a stored 4 becomes 5.
        switch (variant) {
            case 0:
                ((Integer) obj2).intValue();
                CommonScreenKt.ErrorContent(this.modifier, (StickyState.Error) this.content, this.color, (Function1) this.handler, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                Bit24ProTextKt.loadingText((String) this.content, this.modifier, this.color, (TextStyle) this.handler, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
