/*
 * Compose content lambda with two modes, fixed by which constructor is used. Kind 0 renders
 * SelectBaseCoinBottomSheetScreen for an order type and a view model. Kind 1 lays out the coin
 * chip content for a ui model and passes selections to a callback. Both modes return Unit.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.services.lite.otc.domain.entity.OTCOrderType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectBaseCoinContent implements Function2 {
    public final int kind;
    public final Object payload;
    public final Object handler;

    /**
     * Sets kind 0; the int argument is accepted but not stored.
     */
    public SelectBaseCoinContent(OTCOrderType payload, SelectBaseCoinBottomSheetViewModel handler, int i) {
        this.kind = 0;
        this.payload = payload;
        this.handler = handler;
    }

    /**
     * Sets kind 1, which sends invoke down the chip layout path.
     */
    public SelectBaseCoinContent(SelectBaseCoinBottomSheetUiModel payload, Function1 handler) {
        this.kind = 1;
        this.payload = payload;
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int i = this.kind;
        Unit unit2 = Unit.INSTANCE;
        Object handler = this.handler;
        Object payload = this.payload;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming changed flags are ignored, and the screen always receives the flags
                // from updateChangedFlags(1).
                SelectBaseCoinBottomSheetKt.SelectBaseCoinBottomSheetScreen((OTCOrderType) payload, (SelectBaseCoinBottomSheetViewModel) handler, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                unit = unit2;
                break;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                SelectBaseCoinBottomSheetUiModel data = (SelectBaseCoinBottomSheetUiModel) payload;
                Function1 onCoinSelected = (Function1) handler;
                // The composer check receives the lowest flag bit and whether the low two bits
                // differ from 2. For example, flags 2 give false, while flags 0 and 3 give true.
                // When the check returns false, the else branch calls composer2.F() and the layout
                // call is skipped.
                if (composer2.q(intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = SizeKt.f(Modifier.Companion, 1.0f);
                    Arrangement.Horizontal horizontal = Arrangement.a;
                    // The value passed to Arrangement.h is the iconSpacing dimension from the
                    // current pro theme, read through this composer.
                    float f = Bit24ThemeKt.currentProDimensions(composer2).iconSpacing;
                    // The inner content is a BaseCoinChipsContent of kind 0 that captures the same
                    // data and onCoinSelected. Chip selections therefore reach the handler given
                    // to the second constructor.
                    FlowLayoutKt.b(modifier, Arrangement.h(f), null, null, 4, 0,
                            ComposableLambdaKt.c(-1206113559, composer2, new BaseCoinChipsContent(data, onCoinSelected, 0)), composer2,
                            1597446, 44);
                } else {
                    composer2.F();
                }
                unit = unit2;
                break;
        }
        return unit;
    }
}
