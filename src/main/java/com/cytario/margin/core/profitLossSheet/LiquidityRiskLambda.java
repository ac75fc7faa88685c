/*
 * Liquidity-risk callbacks for the profit/loss sheet, chosen by kind. Kind 0 dismisses the dialog
 * and re-runs the unfocus warning check. Any other kind starts a liquidity-risk check. Both read a
 * Boolean from the captured State at call time, so the value current at that moment decides what
 * is sent.
 */
package com.cytario.margin.core.profitLossSheet;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiquidityRiskLambda implements Function0 {
    public final int kind;
    public final State state;
    public final ProfitLossSheetViewModel viewModel;

    public LiquidityRiskLambda(ProfitLossSheetViewModel profitLossSheetViewModel, State state, int i) {
        this.kind = i;
        this.viewModel = profitLossSheetViewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both actions go in one sendActions call, dismiss first; the state flag becomes
                // the check's second argument, e.g. a true state sends
                // CheckWarningOnFieldUnFocus(true, true).
                this.viewModel.sendActions(ProfitLossSheetUiAction.DismissLiquidityRiskDialog.INSTANCE, new ProfitLossSheetUiAction.CheckWarningOnFieldUnFocus(true, ((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                // A true state sends only CheckLiquidityRisk(true); a false state sends
                // CheckLiquidityRisk(false) followed by the unfocus check with both flags true.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    this.viewModel.sendAction(new ProfitLossSheetUiAction.CheckLiquidityRisk(true));
                } else {
                    this.viewModel.sendActions(new ProfitLossSheetUiAction.CheckLiquidityRisk(false), new ProfitLossSheetUiAction.CheckWarningOnFieldUnFocus(true, true));
                }
                return Unit.INSTANCE;
        }
    }
}
