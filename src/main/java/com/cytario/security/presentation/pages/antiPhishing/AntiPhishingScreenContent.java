/*
 * A composable lambda body for the anti-phishing screen that forwards the captured model and
 * action callback to one of two layout functions in AntiPhishingScreenKt, chosen by the kind fixed
 * at construction. It keeps no other state.
 */
package com.cytario.security.presentation.pages.antiPhishing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AntiPhishingScreenContent implements Function2<Composer, Integer, Unit> {
    // 0: default layout, otherwise: activated layout
    public final int kind;
    public final AntiPhishingUiModel $uiModel;
    public final Function1<AntiPhishingUiAction, Unit> $onAction;

    public AntiPhishingScreenContent(AntiPhishingUiModel uiModel, Function1<AntiPhishingUiAction, Unit> onAction, int flags, int kind) {
        this.kind = kind;
        this.$uiModel = uiModel;
        this.$onAction = onAction;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        switch (this.kind) {
            case 0: {
                // Only kind 0 reaches here; every other value, including negatives, takes the
                // activatedLayout branch with the same model and callback.
                AntiPhishingScreenKt.defaultLayout(this.$uiModel, this.$onAction, composer, RecomposeScopeImplKt.a(1));
                break;
            }
            default: {
                AntiPhishingScreenKt.activatedLayout(this.$uiModel, this.$onAction, composer, RecomposeScopeImplKt.a(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
