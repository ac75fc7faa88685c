/*
 * Composable lambda that renders the convert-all warning dialog for a stored view model: invoke
 * takes the Composer from its first argument and forwards it with the view model.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConvertAllAssetWarningContent implements Function2 {
    public final ConvertAllAssetWarningDialogViewModel viewModel;

    public ConvertAllAssetWarningContent(ConvertAllAssetWarningDialogViewModel convertAllAssetWarningDialogViewModel, int i) {
        this.viewModel = convertAllAssetWarningDialogViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags passed on are what the runtime's updateChangedFlags derives from 1, whatever
        // flags the caller holds.
        ConvertAllAssetWarningDialogKt.ConvertAllAssetWarningDialog(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
