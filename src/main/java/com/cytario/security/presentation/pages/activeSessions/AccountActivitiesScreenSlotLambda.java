/*
 * Wraps two account activities composables in one Function2: index 0 draws the full screen from a
 * captured view model, and any other index draws only the content from a captured Function1.
 */
package com.cytario.security.presentation.pages.activeSessions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccountActivitiesScreenSlotLambda implements Function2 {
    public final int index;
    public final Object captured;

    public AccountActivitiesScreenSlotLambda(Object obj, int flags, int index) {
        this.index = index;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit;
        int changed;
        Composer composer;
        // Both branches cast changedArg to Integer and drop its value, forwarding flags from
        // RecomposeScopeImplKt.a(1) instead; a captured object of the wrong type for the index
        // throws ClassCastException at its cast.
        switch(this.index) {
            case 0:
                AccountActivitiesScreenViewModel viewModel = (AccountActivitiesScreenViewModel)this.captured;
                composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.a(1);
                AccountActivitiesScreenKt.AccountActivitiesScreen(viewModel, composer, changed);
                unit = Unit.INSTANCE;
                break;
            default:
                Function1 onAction = (Function1)this.captured;
                composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.a(1);
                AccountActivitiesScreenKt.AccountActivitiesScreenContent(onAction, composer, changed);
                unit = Unit.INSTANCE;
        }

        return unit;
    }
}
