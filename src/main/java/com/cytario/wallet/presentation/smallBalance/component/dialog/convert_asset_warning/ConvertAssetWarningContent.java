/*
 * Composable lambda that renders the convert-asset warning dialog: it stores one SmallBalance and
 * the dialog view model, and each invoke forwards both, with the Composer from its first argument,
 * to ConvertAssetWarningDialogScreen.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.services.lite.otc.domain.entity.SmallBalance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConvertAssetWarningContent implements Function2 {
    /**
     * Set once in the constructor and passed on unchanged to the dialog screen on every invoke.
     */
    public final SmallBalance smallBalance;
    public final ConvertAssetWarningDialogViewModel viewModel;

    public ConvertAssetWarningContent(SmallBalance smallBalance, ConvertAssetWarningDialogViewModel convertAssetWarningDialogViewModel, int i) {
        this.smallBalance = smallBalance;
        this.viewModel = convertAssetWarningDialogViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ConvertAssetWarningDialogKt.ConvertAssetWarningDialogScreen(this.smallBalance, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
