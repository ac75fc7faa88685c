/*
 * Produces the next sticky state for the rating sheet view model. It reads the current ui model
 * and returns it inside a StickyState.Success with only its view state swapped: Loading for kind 0
 * and Content for any other kind.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.rating;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class RatingStateProvider implements Function0 {
    public final int kind;
    public final RatingBottomSheetViewModel $viewModel;

    public RatingStateProvider(RatingBottomSheetViewModel ratingBottomSheetViewModel, int i) {
        this.kind = i;
        this.$viewModel = ratingBottomSheetViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // copy$default with mask 6 sets the bits for the second and third parameters, so
                // those two fields are kept from the current model and only the view state is
                // replaced. A null ui model yields Success(null) rather than an exception.
                RatingBottomSheetUiModel value = (RatingBottomSheetUiModel) this.$viewModel.getCurrentState().getUiModel();
                return new StickyState.Success(value != null ? RatingBottomSheetUiModel.copy$default(value, ViewState.Loading.INSTANCE, null, 0, 6) : null);
            default:
                RatingBottomSheetUiModel ratingBottomSheetUiModel = (RatingBottomSheetUiModel) this.$viewModel.getCurrentState().getUiModel();
                // Same copy as above but with ViewState.Content. For example, kind 1 turns a
                // Loading model into a Content model with its other two fields unchanged.
                return new StickyState.Success(ratingBottomSheetUiModel != null ? RatingBottomSheetUiModel.copy$default(ratingBottomSheetUiModel, ViewState.Content.INSTANCE, null, 0, 6) : null);
        }
    }
}
