/*
 * Composable adapter that renders one option. Kind 0 draws QuestionItem and any other kind draws
 * PhoneCallScreenKt.SelectableOption, both receiving the same text, selected, enabled and onClick
 * captured at construction.
 */
package com.cytario.margin.core.exam_sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.user.presentation.phoneCall.PhoneCallScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuestionScreenLambda implements Function2 {
    // 0 renders a question item, otherwise a phone call option
    public final int kind;
    public final String text;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;

    public QuestionScreenLambda(String text, boolean selected, boolean enabled, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches cast the first argument to Composer and compute flags the same way, so a
        // change to the shared inputs affects both renderings; a negative or unknown kind falls to
        // SelectableOption.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Flags come from RecomposeScopeImplKt.a(1) on every call, independent of
                // changedArg.
                int flags = RecomposeScopeImplKt.a(1);
                QuestionItemKt.QuestionItem(this.text, this.selected, this.enabled, this.onClick, composer, flags);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.a(1);
                PhoneCallScreenKt.SelectableOption(this.text, this.selected, this.enabled, this.onClick, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
