/*
 * A restart callback for the two select active contract sheet composables. Based on variant,
 * invoke re-enters either the view-model-driven sheet or its content composable, using the
 * captured target, the Composer passed in, and the flags from updateChangedFlags, and it returns
 * Unit in both cases. No check precedes the cast of the target, so the variant and the target type
 * must be chosen together.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectActiveContractBottomSheetRecompose implements Function2 {

    /**
     * A value of 0 restarts SelectActiveContractBottomSheet, and any other value restarts
     * SelectActiveContractBottomSheetContent.
     */
    public final int variant;

    /**
     * This is the SelectActiveContractBottomSheetViewModel when variant is 0 and a Function0 back
     * handler otherwise. A wrong type throws ClassCastException.
     */
    public final Object target;

    public SelectActiveContractBottomSheetRecompose(Object target, int changed, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Restarts the composable chosen by variant with the captured argument
        switch (this.variant) {
            case 0:
                SelectActiveContractBottomSheetViewModel viewModel = (SelectActiveContractBottomSheetViewModel) this.target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SelectActiveContractBottomSheetKt.SelectActiveContractBottomSheet(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Function0 onBack = (Function0) this.target;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Every non-zero variant ends up here, so the target is treated as the back
                // handler.
                SelectActiveContractBottomSheetKt.SelectActiveContractBottomSheetContent(onBack, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
