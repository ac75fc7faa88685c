/*
 * Adapts the card chooser bottom sheet composable to a two-argument Compose content function that
 * holds the sheet's view model, so Compose can call the sheet again with a new Composer.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BankCardChooserBottomSheetContent implements Function2<Composer, Integer, Unit> {
    public final BankCardChooserBottomSheetViewModel viewModel;

    /**
     * Only the view model is stored; the changed argument is dropped.
     */
    public BankCardChooserBottomSheetContent(BankCardChooserBottomSheetViewModel viewModel, int changed) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The changed value passed to invoke is unused, and each call passes updateChangedFlags(1)
        // to the sheet.
        BankCardChooserBottomSheetKt.BankCardChooserBottomSheet(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
