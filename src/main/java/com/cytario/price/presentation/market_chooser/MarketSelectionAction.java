/*
 * Adds or removes one market in the captured UI model's marketsInLoading collection, chosen by
 * kind, and returns a StickyState.Success. The collection is changed in place on the captured
 * uiModel, while the model wrapped in the result is read fresh from the view model's current
 * state, not taken from the captured one.
 */
package com.cytario.price.presentation.market_chooser;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class MarketSelectionAction implements Function0 {
    public final int kind;
    public final MarketChooserUiModel uiModel;
    public final MarketChooserViewModel viewModel;
    public final String market;

    public MarketSelectionAction(int i, MarketChooserUiModel marketChooserUiModel, MarketChooserViewModel marketChooserViewModel, String str) {
        this.kind = i;
        this.uiModel = marketChooserUiModel;
        this.market = str;
        this.viewModel = marketChooserViewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 remove the market; kind 1 and any other value add it.
        switch (this.kind) {
            case 0:
                this.uiModel.marketsInLoading.remove(this.market);
                return new StickyState.Success(this.viewModel.getUiState().getUiModel());
            case 1:
                this.uiModel.marketsInLoading.add(this.market);
                return new StickyState.Success(this.viewModel.getUiState().getUiModel());
            case 2:
                this.uiModel.marketsInLoading.remove(this.market);
                return new StickyState.Success(this.viewModel.getUiState().getUiModel());
            default:
                this.uiModel.marketsInLoading.add(this.market);
                return new StickyState.Success(this.viewModel.getUiState().getUiModel());
        }
    }
}
