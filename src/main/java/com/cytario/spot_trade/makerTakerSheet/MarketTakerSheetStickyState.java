/*
 * Builds StickyState results that change one ViewState field of the view model's current
 * MarketTakerSheetUiModel. Ids 0 and 1 put Loading or Content in the fifth copy slot, 2 and 3 in
 * the seventh, and 4 and any other id in the sixth. Each call reads the view model state fresh.
 */
package com.cytario.spot_trade.makerTakerSheet;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class MarketTakerSheetStickyState implements Function0 {
    public final int id;
    public final MarketTakerSheetViewModel viewModel;

    public MarketTakerSheetStickyState(MarketTakerSheetViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        MarketTakerSheetUiModel marketTakerSheetUiModel;
        MarketTakerSheetUiModel current;
        // Each variant switches one of the sheet's view states between loading and content.
        switch (this.id) {
            case 0:
                current = (MarketTakerSheetUiModel) viewModel.getState().getUiModel();
                // With no current ui model, the result is still a Success, carrying null rather
                // than a new model.
                if (current != null) {
                    // Mask 495 is 511 with only bit 4 (16) clear, the zero-based position of the
                    // one ViewState given. Cases 2 and 3 use 447 (bit 6, 64 clear), and cases 4
                    // and default use 479 (bit 5, 32 clear), so a mask must change along with the
                    // slot it pairs with.
                    marketTakerSheetUiModel = MarketTakerSheetUiModel.copy(current, null, null, false, false, ViewState.Loading.INSTANCE, null, null, null, 495);
                } else {
                    marketTakerSheetUiModel = null;
                }
                // A new Success is built on each call, so two calls never share a result object.
                return new StickyState.Success(marketTakerSheetUiModel);
            case 1:
                current = (MarketTakerSheetUiModel) viewModel.getState().getUiModel();
                if (current != null) {
                    marketTakerSheetUiModel = MarketTakerSheetUiModel.copy(current, null, null, false, false, ViewState.Content.INSTANCE, null, null, null, 495);
                } else {
                    marketTakerSheetUiModel = null;
                }
                return new StickyState.Success(marketTakerSheetUiModel);
            case 2:
                current = (MarketTakerSheetUiModel) viewModel.getState().getUiModel();
                if (current != null) {
                    marketTakerSheetUiModel = MarketTakerSheetUiModel.copy(current, null, null, false, false, null, null, ViewState.Loading.INSTANCE, null, 447);
                } else {
                    marketTakerSheetUiModel = null;
                }
                return new StickyState.Success(marketTakerSheetUiModel);
            case 3:
                current = (MarketTakerSheetUiModel) viewModel.getState().getUiModel();
                if (current != null) {
                    marketTakerSheetUiModel = MarketTakerSheetUiModel.copy(current, null, null, false, false, null, null, ViewState.Content.INSTANCE, null, 447);
                } else {
                    marketTakerSheetUiModel = null;
                }
                return new StickyState.Success(marketTakerSheetUiModel);
            case 4:
                current = (MarketTakerSheetUiModel) viewModel.getState().getUiModel();
                if (current != null) {
                    marketTakerSheetUiModel = MarketTakerSheetUiModel.copy(current, null, null, false, false, null, ViewState.Loading.INSTANCE, null, null, 479);
                } else {
                    marketTakerSheetUiModel = null;
                }
                return new StickyState.Success(marketTakerSheetUiModel);
            // Every id above 4, and any negative id, lands here and sets the sixth slot to
            // Content; there is no error branch for unknown ids.
            default:
                current = (MarketTakerSheetUiModel) viewModel.getState().getUiModel();
                if (current != null) {
                    marketTakerSheetUiModel = MarketTakerSheetUiModel.copy(current, null, null, false, false, null, ViewState.Content.INSTANCE, null, null, 479);
                } else {
                    marketTakerSheetUiModel = null;
                }
                return new StickyState.Success(marketTakerSheetUiModel);
        }
    }
}
