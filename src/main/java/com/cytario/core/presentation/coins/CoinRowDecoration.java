/*
 * Composes one of two small decorations for a coin row when invoked with a Composer and an int of
 * flags. Variant 0 passes the theme's divider padding and color to DividerKt.a, and only when
 * active is true. Variant 1 and every higher variant draw the flag icon through SizedIcon, tinted
 * with the theme's active or inactive icon color. Each branch first calls composer.q with bits
 * taken from the flags and calls composer.F instead when it returns false.
 */
package com.cytario.core.presentation.coins;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ext.ComposeExtKt;
import com.cytario.core.ui.component.ext.IconSize;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoinRowDecoration implements Function2 {
    /**
     * Variant 0 reads this as whether to show the divider; the other variants read it as which
     * icon tint to use.
     */
    public final boolean active;
    public final int variant;

    public CoinRowDecoration(boolean active, int variant) {
        this.variant = variant;
        this.active = active;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // The arguments are bit 0 of the flags and whether the low two bits differ from 2:
                // flags 2 give (0, false) and flags 3 give (1, true).
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    boolean showDivider = this.active;
                    if (showDivider) {
                        // Each path passes a different constant to composer.N, and both paths are
                        // followed by a single composer.H call.
                        composer.N(-1130376718);
                        // Start and end padding come from the theme's pro dimensions, top and
                        // bottom are 0, and the color is the theme's divider color.
                        DividerKt.a(PaddingKt.j(Modifier.Companion, Bit24ThemeKt.currentProDimensions(composer).dividerStartPadding, 0.0f, Bit24ThemeKt.currentProDimensions(composer).dividerEndPadding, 0.0f, 10), 0.0f, Bit24Theme.currentColorSystem(composer).divider, composer, 0, 2);
                    } else {
                        composer.N(-691823711);
                    }
                    composer.H();
                } else {
                    composer.F();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Number) p2).intValue();
                if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    boolean active = this.active;
                    long tint;
                    if (active) {
                        composer2.N(349457109);
                        tint = Bit24Theme.currentColorSystem(composer2).iconActive;
                    } else {
                        composer2.N(349457878);
                        tint = Bit24Theme.currentColorSystem(composer2).iconInactive;
                    }
                    composer2.H();
                    // Only the tint depends on active; the flag drawable, IconSize.Small and the
                    // flags value 3072 are fixed.
                    ComposeExtKt.SizedIcon(R.drawable.flag, 0, tint, IconSize.Small, composer2, 3072);
                } else {
                    composer2.F();
                }
                return unit;
            default:
                Composer composer3 = (Composer) p1;
                int intValue3 = ((Number) p2).intValue();
                if (composer3.q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    boolean active2 = this.active;
                    long tint2;
                    if (active2) {
                        composer3.N(317839283);
                        tint2 = Bit24Theme.currentColorSystem(composer3).iconActive;
                    } else {
                        composer3.N(317840052);
                        tint2 = Bit24Theme.currentColorSystem(composer3).iconInactive;
                    }
                    composer3.H();
                    // Same call as in variant 1; only the constants given to composer.N differ.
                    ComposeExtKt.SizedIcon(R.drawable.flag, 0, tint2, IconSize.Small, composer3, 3072);
                } else {
                    composer3.F();
                }
                return unit;
        }
    }
}
