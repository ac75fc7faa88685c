/*
 * A recompose callback that redraws one of three chooser sheets with the same dismiss, confirm and
 * cancel callbacks, picked by index. Index 0 draws the withdraw method chooser, 1 the
 * dual-investment deposit method chooser, and any other value the gift chooser. Every branch
 * builds its flags from 1.
 */
package com.cytario.multi_wallet.presentation.tabs.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.user.presentation.profile.component.GiftChooserSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChooserSheetLambda implements Function2 {
    public final int index;

    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    /**
     * changed is accepted but not stored, so only index influences the call.
     */
    public ChooserSheetLambda(Function0 dismiss, Function0 confirm, Function0 cancel, int changed, int index) {
        this.index = index;
        this.onDismiss = dismiss;
        this.onConfirm = confirm;
        this.onCancel = cancel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (index) {
            case 0:
                int a = RecomposeScopeImplKt.updateChangedFlags(1);
                WithdrawMethodChooserSheetKt.WithdrawMethodChooserSheet(this.onDismiss, this.onConfirm, this.onCancel, composer, a);
                break;
            case 1:
                int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
                com.cytario.dual_investment.presentation.sheets.depositMethodChooser.DepositMethodChooserSheetKt.DepositMethodChooserSheet(this.onDismiss, this.onConfirm, this.onCancel, composer, a2);
                break;
            // Any index other than 0 or 1, such as 2 or -1, ends up here.
            default:
                int a3 = RecomposeScopeImplKt.updateChangedFlags(1);
                GiftChooserSheetKt.GiftChooserSheet(this.onDismiss, this.onConfirm, this.onCancel, composer, a3);
                break;
        }

        return Unit.INSTANCE;
    }
}
