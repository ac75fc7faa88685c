/*
 * Function2 that runs the BonusDetailsSheetContent composable again with a captured title,
 * subtitle and dismiss callback each time it is invoked with a Composer.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BonusDetailsSheetContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onDismiss;

    public BonusDetailsSheetContentLambda(String title, String subtitle, Function0 onDismiss, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Flags are always computed from updateChangedFlags(1), independent of changedArg, and the
        // call then yields Unit.
        BonusDetailsSheetContentKt.BonusDetailsSheetContent(this.title, this.subtitle, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
