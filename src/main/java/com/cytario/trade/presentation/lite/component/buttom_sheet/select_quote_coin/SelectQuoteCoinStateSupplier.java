/*
 * No-argument callback whose behavior is fixed by an index. Index 0 sends CloseBottomSheet to the
 * view model and returns Unit. Any other index returns a new StickyState.Loading that wraps the
 * view model's ui model.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectQuoteCoinStateSupplier implements Function0 {
    public final int actionIndex;
    public final SelectQuoteCoinBottomSheetViewModel viewModel;

    public SelectQuoteCoinStateSupplier(SelectQuoteCoinBottomSheetViewModel selectQuoteCoinBottomSheetViewModel, int actionIndex) {
        this.actionIndex = actionIndex;
        this.viewModel = selectQuoteCoinBottomSheetViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionIndex) {
            case 0: {
                this.viewModel.onAction(SelectQuoteCoinBottomSheetUiActions.CloseBottomSheet.INSTANCE);
                return Unit.INSTANCE;
            }
            default:
                // Reads getUiState() when the callback is invoked, so the Loading state carries
                // the model current at that call, not at construction.
                return new StickyState.Loading<>(this.viewModel.getUiState().getUiModel());
        }
    }
}
