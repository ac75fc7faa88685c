/*
 * Builds the header for the asset details bottom sheet. When invoked with the sheet's UI model, a
 * Composer and a changed-flags integer, it draws the shared bottom-sheet header with a close icon
 * and passes the stored close callback to it.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet;

import androidx.compose.runtime.Composer;

import com.cytario.core.ui.component.Bit24ProCommonBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CloseIconContent implements Function3 {
    public final Function0 onClose;

    public CloseIconContent(Function0 onClose) {
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CryptoAssetDetailsSheetUiModel cryptoAssetDetailsSheetUiModel = (CryptoAssetDetailsSheetUiModel) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).intValue();
        // The creator's onClose is handed straight to the header, so tapping the close icon runs
        // that callback and nothing else here.
        Bit24ProCommonBottomSheetKt.BottomSheetHeader(ir.myter.bit24.R.drawable.close_icon_new, 384, composer, "", this.onClose);
        return Unit.INSTANCE;
    }
}
