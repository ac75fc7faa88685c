/*
 * Function2 that calls the ChooseMarketBottomSheet composable with the captured view model each
 * time Compose invokes it with a Composer.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChooseMarketBottomSheetViewModelComposable implements Function2 {
    /**
     * Captured at construction and passed on unchanged.
     */
    public final ChooseMarketBottomSheetViewModel $viewModel;

    public ChooseMarketBottomSheetViewModelComposable(ChooseMarketBottomSheetViewModel chooseMarketBottomSheetViewModel, int changed) {
        this.$viewModel = chooseMarketBottomSheetViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Flags come from updateChangedFlags(1) on every call; changedArg is not read.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChooseMarketBottomSheetKt.ChooseMarketBottomSheet(this.$viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
