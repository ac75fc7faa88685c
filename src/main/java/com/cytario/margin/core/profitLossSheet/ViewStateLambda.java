/*
 * Callbacks tied to the profit/loss sheet view model, chosen by kind. Kinds 0 and 1 both dismiss
 * the liquidity-risk dialog. Kind 2 and above build a StickyState.Success whose UI model copies
 * the current one with one view-state field replaced: Loading for kind 2, Content for the rest.
 */
package com.cytario.margin.core.profitLossSheet;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewStateLambda implements Function0 {
    public final int kind;
    public final ProfitLossSheetViewModel viewModel;

    public ViewStateLambda(ProfitLossSheetViewModel profitLossSheetViewModel, int i) {
        this.kind = i;
        this.viewModel = profitLossSheetViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Prepared before the switch, but only kind 2 uses it.
        ViewState viewState = ViewState.Loading.INSTANCE;
        Unit unit = Unit.INSTANCE;
        ProfitLossSheetViewModel profitLossSheetViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                profitLossSheetViewModel.sendAction(ProfitLossSheetUiAction.DismissLiquidityRiskDialog.INSTANCE);
                return unit;
            case 1:
                profitLossSheetViewModel.sendAction(ProfitLossSheetUiAction.DismissLiquidityRiskDialog.INSTANCE);
                return unit;
            case 2:
                // The current UI model may be null, in which case the result wraps null rather
                // than a copy.
                ProfitLossSheetUiModel profitLossSheetUiModel = (ProfitLossSheetUiModel) profitLossSheetViewModel.getCurrentState().getUiModel();
                // The 458751 mask leaves every field but argument 16 (applyChangesButtonViewState)
                // at its current value.
                return new StickyState.Success(profitLossSheetUiModel != null ? ProfitLossSheetUiModel.copy$default(profitLossSheetUiModel, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, viewState, false, null, 458751, null) : null);
            default:
                // Same copy as kind 2, with Content in the replaced slot instead of Loading; a
                // null current model again yields Success(null).
                ProfitLossSheetUiModel profitLossSheetUiModel2 = (ProfitLossSheetUiModel) profitLossSheetViewModel.getCurrentState().getUiModel();
                return new StickyState.Success(profitLossSheetUiModel2 != null ? ProfitLossSheetUiModel.copy$default(profitLossSheetUiModel2, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, ViewState.Content.INSTANCE, false, null, 458751, null) : null);
        }
    }
}
