/*
 * Builds a market chooser action chosen by kind. Kind 0 asks the view model for the markets list.
 * Any other kind builds a StickyState.Success whose UI model carries an updated paging state; it
 * only reads the view model's state and returns the new state rather than writing it back.
 */
package com.cytario.price.presentation.market_chooser;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarketChooserLoadAction implements Function0 {
    public final int kind;
    public final MarketChooserViewModel viewModel;

    public MarketChooserLoadAction(MarketChooserViewModel marketChooserViewModel, int i) {
        this.kind = i;
        this.viewModel = marketChooserViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onAction(MarketChooserUiAction.GetMarketsList.INSTANCE);
                return Unit.INSTANCE;
            default:
                MarketChooserViewModel marketChooserViewModel = this.viewModel;
                MarketChooserUiModel marketChooserUiModel = (MarketChooserUiModel) marketChooserViewModel.getUiState().getUiModel();
                MarketChooserUiModel updatedModel;
                // With no current UI model, the result is a Success holding null instead of a
                // copied model.
                if (marketChooserUiModel != null) {
                    MarketChooserUiModel currentModel = (MarketChooserUiModel) marketChooserViewModel.getUiState().getUiModel();
                    PagingState pagingState;
                    // The paging state comes from a second read of the UI model. A missing model
                    // or paging state falls back to a newly built PagingState.
                    if (currentModel != null && currentModel.pagingState != null) {
                        pagingState = PagingState.copy$default(currentModel.pagingState, true, null, false, false, false, 0, 50);
                    } else {
                        pagingState = new PagingState<>(false, null, false, false, 63);
                    }
                    // Only the paging state is passed in as a new value, and copy$default's mask
                    // decides which other fields keep their current values.
                    updatedModel = MarketChooserUiModel.copy$default(marketChooserUiModel, false, false, false, null, null, null, null, pagingState, null, null, null, 1919);
                } else {
                    updatedModel = null;
                }
                return new StickyState.Success(updatedModel);
        }
    }
}
