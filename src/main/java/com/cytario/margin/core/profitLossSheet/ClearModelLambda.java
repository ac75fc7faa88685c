/*
 * Wraps a no-argument callback that first runs the given dismiss callback and then sends
 * ClearModel to the profit/loss sheet view model. Both switch branches run the same two steps, so
 * the kind value does not change the behaviour, and invoke always returns Unit.
 */
package com.cytario.margin.core.profitLossSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearModelLambda implements Function0 {
    public final int kind;
    public final Function0 onDismiss;
    public final ProfitLossSheetViewModel viewModel;

    public ClearModelLambda(Function0 function0, ProfitLossSheetViewModel profitLossSheetViewModel, int i) {
        this.kind = i;
        this.onDismiss = function0;
        this.viewModel = profitLossSheetViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The dismiss callback runs before ClearModel is sent, so callers see the close
                // request before the model is cleared.
                this.onDismiss.invoke();
                this.viewModel.sendAction(ProfitLossSheetUiAction.ClearModel.INSTANCE);
                return unit;
            default:
                this.onDismiss.invoke();
                this.viewModel.sendAction(ProfitLossSheetUiAction.ClearModel.INSTANCE);
                return unit;
        }
    }
}
