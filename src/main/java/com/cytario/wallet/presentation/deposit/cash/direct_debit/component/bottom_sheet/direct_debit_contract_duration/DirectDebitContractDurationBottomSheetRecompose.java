/*
 * A restart callback shared by two contract duration sheet composables. It re-enters the
 * composable selected by variant, passing the captured target, the supplied Composer, and the
 * flags from updateChangedFlags, and always returns Unit. Because the target is stored as Object,
 * the variant chosen when the callback is built decides which type invoke casts it to.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DirectDebitContractDurationBottomSheetRecompose implements Function2 {

    /**
     * A value of 0 selects DirectDebitContractDurationBottomSheet, and every other value selects
     * DirectDebitContractDurationBottomSheetContent.
     */
    public final int variant;

    /**
     * This holds the contract duration view model for variant 0 and a Function0 back handler
     * otherwise. A mismatch fails with ClassCastException when invoke runs.
     */
    public final Object target;

    public DirectDebitContractDurationBottomSheetRecompose(Object target, int changed, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Restarts the composable chosen by variant with the captured argument
        switch (this.variant) {
            case 0:
                DirectDebitContractDurationBottomSheetViewModel viewModel = (DirectDebitContractDurationBottomSheetViewModel) this.target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                DirectDebitContractDurationBottomSheetKt.DirectDebitContractDurationBottomSheet(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Function0 onBack = (Function0) this.target;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Any variant other than 0 reaches this branch, so the target is read as the back
                // handler here.
                DirectDebitContractDurationBottomSheetKt.DirectDebitContractDurationBottomSheetContent(onBack, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
