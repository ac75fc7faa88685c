/*
 * Replays one of two composables with arguments captured at construction. The first constructor
 * sets selector 0, and invoke then draws NewBadge. The second sets selector 1, and invoke draws
 * LimitedContractDialog. invoke receives the Composer and an int, picks the branch from selector,
 * and casts the shared typeOrAction field to the type that branch expects.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.LimitedContractDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BadgeOrDialogLambda implements Function2 {
    public final int selector;
    public final Modifier modifier;
    public final Object typeOrAction;
    public final long color;
    /**
     * Holds the defaults mask for selector 0 and the changed mask for selector 1. The first
     * constructor's changed argument is not stored.
     */
    public final int flags;

    public BadgeOrDialogLambda(Modifier modifier, BadgeType badgeType, long color, int changed, int defaults) {
        this.selector = 0;
        this.modifier = modifier;
        this.typeOrAction = badgeType;
        this.color = color;
        this.flags = defaults;
    }

    public BadgeOrDialogLambda(Modifier modifier, Function0 onDismiss, long color, int changed) {
        this.selector = 1;
        this.modifier = modifier;
        this.typeOrAction = onDismiss;
        this.color = color;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Every selector other than 0 takes the dialog branch, so typeOrAction must then hold a
        // Function0 or the cast throws ClassCastException.
        switch (this.selector) {
            case 0: {
                Modifier modifier = this.modifier;
                BadgeType badgeType = (BadgeType) this.typeOrAction;
                long color = this.color;
                // flags holds the default-parameter mask here
                Bit24ProNewBadgeKt.NewBadge(modifier, badgeType, color, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                break;
            }
            default: {
                Modifier modifier = this.modifier;
                Function0 function0 = (Function0) this.typeOrAction;
                long color = this.color;
                // flags holds the changed mask here
                LimitedContractDialogKt.LimitedContractDialog(modifier, function0, color, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
