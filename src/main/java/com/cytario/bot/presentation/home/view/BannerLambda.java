/*
 * Captures a banner's style, id and variant so BannerKt.Banner can be run again with a supplied
 * Composer and flags derived from the constant 1.
 */
package com.cytario.bot.presentation.home.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerLambda implements Function2 {
    public final int bannerStyle;
    public final int bannerId;
    public final int bannerVariant;

    public BannerLambda(int bannerStyle, int bannerId, int bannerVariant, int changedFlags) {
        this.bannerStyle = bannerStyle;
        this.bannerId = bannerId;
        this.bannerVariant = bannerVariant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer in obj2 is unboxed, but its value does not reach Banner.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BannerKt.Banner(this.bannerStyle, this.bannerId, this.bannerVariant, (Composer) obj, updatedFlags);
        return Unit.INSTANCE;
    }
}
