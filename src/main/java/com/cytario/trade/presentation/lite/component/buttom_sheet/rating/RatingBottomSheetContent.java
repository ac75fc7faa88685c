/*
 * Compose content lambda: when Compose invokes it with a Composer and a changed-flags int, it
 * renders RatingBottomSheetRoute for the view model captured at construction.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.rating;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatingBottomSheetContent implements Function2 {
    public final RatingBottomSheetViewModel $viewModel;

    /**
     * The int argument is accepted but not stored, so instances built with the same view model
     * behave the same whatever int they were given.
     */
    public RatingBottomSheetContent(RatingBottomSheetViewModel ratingBottomSheetViewModel, int i) {
        this.$viewModel = ratingBottomSheetViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming flags are read and discarded, and the route always receives the flags from
        // updateChangedFlags(1).
        RatingBottomSheetKt.RatingBottomSheetRoute(this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
