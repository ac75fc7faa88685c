/*
 * Holds one call to the sheet's clickable icon button so Compose can replay it when its recompose
 * scope runs again. The constructor captures every argument of the call. invoke repeats the call
 * with the Composer it receives and forwards the stored defaults mask unchanged.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.IconButtonType;
import com.cytario.core.ui.component.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CryptoAssetDetailsSheetComposable implements Function2 {
    public final Modifier modifier;
    public final IconButtonType iconButtonType;
    public final int iconRes;
    public final long iconColor;
    public final long backgroundColor;
    public final ViewState viewState;
    public final int labelRes;
    /**
     * The click handler is only forwarded to the button; replaying the call never invokes it.
     */
    public final Function0 onClick;
    /**
     * This is the mask of parameters that were left at their defaults in the first call. Passing
     * it through unchanged makes ClickableIconButton resolve the same defaults on each replay.
     */
    public final int defaults;

    // The changed flags passed in are not kept; recomposition always uses a fixed flag.
    public CryptoAssetDetailsSheetComposable(Modifier modifier, IconButtonType iconButtonType, int iconRes, long iconColor, long backgroundColor, ViewState viewState, int labelRes, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.iconButtonType = iconButtonType;
        this.iconRes = iconRes;
        this.iconColor = iconColor;
        this.backgroundColor = backgroundColor;
        this.viewState = viewState;
        this.labelRes = labelRes;
        this.onClick = onClick;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        CryptoAssetDetailsSheetKt.ClickableIconButton(this.modifier, this.iconButtonType, this.iconRes, this.iconColor, this.backgroundColor, this.viewState, this.labelRes, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaults);
        return Unit.INSTANCE;
    }
}
