/*
 * A Compose content callback that lays out margin order side options in two variants chosen by the
 * captured integer. Both variants read the changed flags. When composer.q accepts them, they pass
 * a SizeKt.f modifier, the theme's current itemSpacing twice through Arrangement.h, and an
 * AwardTabBodyLambda carrying the variant, side and handler to FlowLayoutKt.b. Otherwise they call
 * composer.F.
 */
package com.garlania.bit24.presentation.component;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SideSelectionContent implements Function2 {
    public final int variant;
    public final MarginOrderSide side;
    public final Function1 onSelect;

    public SideSelectionContent(int i, MarginOrderSide marginOrderSide, Function1 onSelect) {
        this.variant = i;
        this.side = marginOrderSide;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        MarginOrderSide marginOrderSide = this.side;
        Function1 onSelect = this.onSelect;
        Unit unit = Unit.a;
        Arrangement.Horizontal arrangement = Arrangement.a;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Worked example: changed 2 gives changed & 1 = 0 and (2 & 3) != 2 false, so
                // composer.q receives (0, false); changed 3 gives (1, true).
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = SizeKt.f(Modifier.Companion, 1.0f);
                    FlowLayoutKt.b(modifier, Arrangement.h(Bit24ThemeKt.currentProDimensions(composer).itemSpacing), Arrangement.h(Bit24ThemeKt.currentProDimensions(composer).itemSpacing), null, 2, 0, ComposableLambdaKt.c(-1748591316, composer, new AwardTabBodyLambda(0, marginOrderSide, onSelect)), composer, 1597446, 40);
                } else {
                    composer.F();
                }
                return unit;
            // Any variant other than 0 lands here; it differs only in the key passed to
            // ComposableLambdaKt.c and in giving AwardTabBodyLambda variant 1.
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if (composer2.q(changed2 & 1, (changed2 & 3) != 2)) {
                    Modifier modifier2 = SizeKt.f(Modifier.Companion, 1.0f);
                    FlowLayoutKt.b(modifier2, Arrangement.h(Bit24ThemeKt.currentProDimensions(composer2).itemSpacing), Arrangement.h(Bit24ThemeKt.currentProDimensions(composer2).itemSpacing), null, 2, 0, ComposableLambdaKt.c(1520044683, composer2, new AwardTabBodyLambda(1, marginOrderSide, onSelect)), composer2, 1597446, 40);
                } else {
                    composer2.F();
                }
                return unit;
        }
    }
}
