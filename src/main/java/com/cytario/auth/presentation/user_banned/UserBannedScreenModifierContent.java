/*
 * Keeps a Modifier so that BannedAccountContent can be called again with it through invoke, which
 * returns Unit.
 */
package com.cytario.auth.presentation.user_banned;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserBannedScreenModifierContent implements Function2 {
    public final Modifier $modifier;

    public UserBannedScreenModifierContent(Modifier $modifier, int changed) {
        this.$modifier = $modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask passed on is always updateChangedFlags(1), whatever Integer arrives as
        // changedArg.
        UserBannedScreenKt.BannedAccountContent(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
