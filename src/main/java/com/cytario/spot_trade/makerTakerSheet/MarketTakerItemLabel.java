/*
 * Composable label for one market-taker item: given a Composer and an int of flags, it draws the
 * item's title string resource with the theme's label style and primary text colour, or takes the
 * other branch.
 */
package com.cytario.spot_trade.makerTakerSheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.style.TextAlign;

import com.cytario.core.ui.component.Bit24ProTextKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.spot_trade.core.MarketTakerItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MarketTakerItemLabel implements Function2 {
    public final MarketTakerItemModel item;

    public MarketTakerItemLabel(MarketTakerItemModel item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Only the low two bits of the flags decide the second argument: 2 makes it false, while
        // 0, 1 or 3 make it true; the first argument is bit 0 alone.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            Bit24ProTextKt.stringResourceText(null, item.title, Bit24ThemeKt.currentTypography(composer).labelStyle, Bit24Theme.currentColorSystem(composer).textPrimary, false, androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3), 0, 2, composer, 12582912, 81);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
