/*
 * Holds a UI model, an action callback, a changed mask and a variant so that a composable can be
 * called again later with the same inputs through invoke. The variant picks one of three
 * composables in UserBannedScreenKt. Each branch passes on the stored model and callback with an
 * adjusted mask, then returns Unit.
 */
package com.cytario.auth.presentation.user_banned;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserBannedScreenContentWrapper implements Function2 {
    /**
     * This is the mask given at construction, and every branch of invoke reads it. The Integer
     * passed to invoke is only unboxed, which throws NullPointerException if it is null.
     */
    public final int changedFlags;
    public final Function1 onAction;
    public final UserBannedScreenUiModel model;
    // Selects which composable is recomposed by this wrapper
    public final int variant;

    public UserBannedScreenContentWrapper(UserBannedScreenUiModel model, Function1 onAction, int changedFlags, int variant) {
        this.variant = variant;
        this.changedFlags = changedFlags;
        this.model = model;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags. For example, a stored
                // mask of 4 becomes 5, and the same step repeats in each branch.
                int contentFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UserBannedScreenKt.AccountDisabledContent(this.model, this.onAction, composer, contentFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int screenFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UserBannedScreenKt.ScreenContent(this.model, this.onAction, composer2, screenFlags);
                return Unit.INSTANCE;
            // Every variant other than 0 and 1 ends up here, so 2 or any other value draws the
            // remaining-time content.
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int remainingTimeFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                UserBannedScreenKt.AccountDisabledWithRemainingTimeContent(this.model, this.onAction, composer3, remainingTimeFlags);
                return Unit.INSTANCE;
        }
    }
}
