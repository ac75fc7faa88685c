/*
 * Composable content lambda that draws one of two showcase balloons through
 * ProShowCaseBalloonContent and forwards the three stored click callbacks in first, second, third
 * order. Mode 0 shows the quick_access title and description, and every other mode shows the
 * chooseCoinAndMarketType pair.
 */
package com.cytario.spot_trade.presentation.component;

import androidx.compose.runtime.Composer;

import com.cytario.core.presentation.pro.trade.ProShowCaseContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShowCaseContentLambda implements Function2 {
    /**
     * Chooses the balloon: 0 picks the quick_access strings with the numbers 3 and 5, and any
     * other value picks the chooseCoinAndMarketType strings with 2 and 5.
     */
    public final int mode;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final Function0 onThirdClick;

    public ShowCaseContentLambda(Function0 function0, Function0 function02, Function0 function03, int i2) {
        this.mode = i2;
        this.onFirstClick = function0;
        this.onSecondClick = function02;
        this.onThirdClick = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                // The second argument is true unless the low two bits of $changed equal 2, so
                // $changed 2 gives q(0, false) and 3 gives q(1, true); when q returns false, F is
                // called instead and no balloon is drawn.
                if ($composer.q($changed & 1, ($changed & 3) != 2)) {
                    ProShowCaseContentKt.ProShowCaseBalloonContent(null, ir.myter.bit24.R.string.quick_access, ir.myter.bit24.R.string.quick_access_description, 3, 5, this.onFirstClick, this.onSecondClick, this.onThirdClick, $composer, 27648, 1);
                } else {
                    $composer.F();
                }
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                if ($composer2.q($changed2 & 1, ($changed2 & 3) != 2)) {
                    ProShowCaseContentKt.ProShowCaseBalloonContent(null, ir.myter.bit24.R.string.chooseCoinAndMarketType, ir.myter.bit24.R.string.chooseCoinAndMarketTypeDesc, 2, 5, this.onFirstClick, this.onSecondClick, this.onThirdClick, $composer2, 27648, 1);
                } else {
                    $composer2.F();
                }
                return Unit.INSTANCE;
        }
    }
}
