/*
 * Runs LitePriceFilterBottomSheet again with the stored view model and the composer it receives,
 * then returns Unit.
 */
package com.cytario.price.presentation.component.bottom_sheet.lite_price_filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LitePriceFilterSheetEntry implements Function2 {
    public final LitePriceFilterBottomSheetViewModel viewModel;

    public LitePriceFilterSheetEntry(LitePriceFilterBottomSheetViewModel litePriceFilterBottomSheetViewModel, int i) {
        this.viewModel = litePriceFilterBottomSheetViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The flags passed on come from updateChangedFlags applied to the constant 1, not from the
        // changed argument.
        LitePriceFilterBottomSheetKt.LitePriceFilterBottomSheet(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
