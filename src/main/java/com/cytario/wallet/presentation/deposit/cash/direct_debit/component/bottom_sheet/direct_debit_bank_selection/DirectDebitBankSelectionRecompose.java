/*
 * A restart callback shared by two bank selection sheet composables. The variant field picks which
 * composable to re-enter, and invoke calls it again with the captured target, the Composer passed
 * in, and the flags from updateChangedFlags, then returns Unit. The variant and the type of target
 * must match, because invoke casts the target without checking it.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_bank_selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DirectDebitBankSelectionRecompose implements Function2 {

    /**
     * A value of 0 restarts DirectDebitBankSelectionBottomSheet, and every other value restarts
     * DirectDebitBankSelectionBottomSheetContent.
     */
    public final int variant;

    /**
     * This must be the view model for variant 0 and a Function0 back handler for any other
     * variant. If it is not, the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public DirectDebitBankSelectionRecompose(Object target, int changed, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Restarts the composable chosen by variant with the captured argument
        switch (variant) {
            case 0:
                DirectDebitBankSelectionBottomSheetViewModel viewModel = (DirectDebitBankSelectionBottomSheetViewModel) target;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                DirectDebitBankSelectionBottomsheetKt.DirectDebitBankSelectionBottomSheet(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Function0 onBack = (Function0) target;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The default branch catches every non-zero variant, so any unexpected variant
                // value also lands here and treats the target as Function0.
                DirectDebitBankSelectionBottomsheetKt.DirectDebitBankSelectionBottomSheetContent(onBack, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
