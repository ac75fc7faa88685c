/*
 * Stores four callbacks and passes them into one of two composables, both named
 * DepositMethodChooserSheet: one in this package and one in the multi-wallet tabs package. The
 * constructor's variant decides which. Each target receives the callbacks in stored order, along
 * with the Composer from invoke and freshly computed changed flags.
 */
package com.cytario.gift_card.presentation.create_gift_card.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DepositMethodChooserLambda implements Function2 {
    /**
     * A value of 0 targets this package's sheet; any other value targets the fully qualified
     * multi_wallet sheet.
     */
    public final int variant;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Function0 fourthCallback;

    public DepositMethodChooserLambda(Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function0 fourthCallback, int flags, int variant) {
        this.variant = variant;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The callbacks are passed by position, so their constructor order must match each
                // target's parameter order.
                DepositMethodChooserSheetKt.DepositMethodChooserSheet(this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // This call is fully qualified because its simple name is the same as the sheet
                // used in case 0.
                com.cytario.multi_wallet.presentation.tabs.component.DepositMethodChooserSheetKt.DepositMethodChooserSheet(this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
