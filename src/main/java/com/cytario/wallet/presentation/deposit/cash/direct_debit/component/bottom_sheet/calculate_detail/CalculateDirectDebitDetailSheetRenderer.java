/*
 * Restarts one of two composables of the calculation detail bottom sheet, chosen by kind. Kind 0
 * redraws the whole sheet for a captured view model, and any other kind redraws the top bar with a
 * captured callback. The target is cast to the type its kind expects, so a mismatch throws
 * ClassCastException. Both calls pass updateChangedFlags(1) as their changed flags.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CalculateDirectDebitDetailSheetRenderer implements Function2 {
    // Selects which composable this instance restarts.
    public final int kind;
    public final Object target;

    public CalculateDirectDebitDetailSheetRenderer(Object target, int i, int i2) {
        // Only the third constructor argument sets kind.
        this.kind = i2;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                CalculateDirectDebitDetailBottomSheetViewModel viewModel = (CalculateDirectDebitDetailBottomSheetViewModel) this.target;
                CalculateDirectDebitDetailBottomSheetKt.CalculateDirectDebitDetailBottomSheet(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Function0 function0 = (Function0) this.target;
                CalculateDirectDebitDetailBottomSheetKt.CalculateDetailTopBar(function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
