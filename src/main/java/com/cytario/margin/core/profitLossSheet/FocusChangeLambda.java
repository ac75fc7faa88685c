/*
 * Focus-change handler for a profit/loss sheet field. It receives the new focus flag as a Boolean
 * and compares it with the flag held in a Compose MutableState. When focus is lost, it asks the
 * view model to check warnings. Both kinds run identical code.
 */
package com.cytario.margin.core.profitLossSheet;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusChangeLambda implements Function1 {
    public final int kind;
    /**
     * Holds the focus flag seen at the previous call; each invoke reads it before writing the new
     * value.
     */
    public final MutableState<Boolean> state$delegate;
    public final ProfitLossSheetViewModel viewModel;

    public FocusChangeLambda(ProfitLossSheetViewModel profitLossSheetViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = profitLossSheetViewModel;
        this.state$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a Boolean: any other type throws ClassCastException, and
                // null throws NullPointerException on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ProfitLossSheetViewModel profitLossSheetViewModel = this.viewModel;
                MutableState<Boolean> mutableState$delegate = this.state$delegate;
                // Fires only on a true-to-false change: stored true with incoming false sends
                // CheckWarningOnFieldUnFocus(false, false), while false-to-false or gaining focus
                // sends nothing.
                if (mutableState$delegate.getValue().booleanValue() && !booleanValue) {
                    profitLossSheetViewModel.sendAction(new ProfitLossSheetUiAction.CheckWarningOnFieldUnFocus(false, false));
                }
                // Written after the check so that the comparison above reads the previous focus
                // value rather than the new one.
                mutableState$delegate.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ProfitLossSheetViewModel profitLossSheetViewModel2 = this.viewModel;
                MutableState<Boolean> mutableState$delegate2 = this.state$delegate;
                if (mutableState$delegate2.getValue().booleanValue() && !booleanValue2) {
                    profitLossSheetViewModel2.sendAction(new ProfitLossSheetUiAction.CheckWarningOnFieldUnFocus(false, false));
                }
                mutableState$delegate2.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
