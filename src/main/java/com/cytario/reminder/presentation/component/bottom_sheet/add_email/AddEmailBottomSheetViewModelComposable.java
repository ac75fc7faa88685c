/*
 * Function2 that calls the AddEmailBottomSheet composable with the captured view model each time
 * Compose invokes it with a Composer.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddEmailBottomSheetViewModelComposable implements Function2 {
    /**
     * Fixed at construction and reused on every invocation.
     */
    public final AddEmailBottomSheetViewModel $viewModel;

    public AddEmailBottomSheetViewModelComposable(AddEmailBottomSheetViewModel addEmailBottomSheetViewModel, int changed) {
        this.$viewModel = addEmailBottomSheetViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Flags come from updateChangedFlags(1) and not from changedArg, so every call passes the
        // same value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AddEmailBottomSheetKt.AddEmailBottomSheet(this.$viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
