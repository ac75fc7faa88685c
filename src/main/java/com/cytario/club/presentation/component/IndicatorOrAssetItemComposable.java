/*
 * Serves as a recompose lambda that redraws either a page indicator or a wallet asset row from the
 * captured index, selection flag and payload. The mode from the constructor also decides how the
 * untyped payload is cast, so the payload type must match the mode.
 */
package com.cytario.club.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.portfolio.prsentation.ui.components.PortfolioWalletAssetsItemKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorOrAssetItemComposable implements Function2 {
    public final int mode;
    public final int index;
    public final boolean isSelected;
    /**
     * For mode 0 this must be a List, and for any other mode a String, or the cast in invoke
     * throws ClassCastException.
     */
    public final Object payload;
    public final int changedFlags;

    public IndicatorOrAssetItemComposable(Object payload, int index, boolean isSelected, int changedFlags, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.index = index;
        this.isSelected = isSelected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 calls CustomIndicator; every other mode calls AssetDetailRow. Both force
        // recomposition by setting bit 1 on the captured flags.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Example: flags 4 become 5 before updateChangedFlags, and the list, index and
                // isSelected are passed through unchanged.
                CustomIndicatorKt.CustomIndicator((List) this.payload, this.index, this.isSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PortfolioWalletAssetsItemKt.AssetDetailRow((String) this.payload, this.index, this.isSelected, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
