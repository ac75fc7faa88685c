/*
 * Draws one of three showcase balloons, chosen by the variant field set at construction: 0 for the
 * order-type hint, 1 for quick access, and any other value for the coin-and-market hint. Each
 * branch reads the int argument and passes two values to the Composer's q: the int's lowest bit,
 * and whether its two low bits differ from 2. If q returns true, the branch renders
 * ProShowCaseBalloonContent with a title string, a description string and the three stored
 * actions; otherwise it calls F. The branches differ only in the two string resources and the
 * fourth number (4, 3 or 2); the fifth is 5 in all three.
 */
package com.cytario.spot_trade.components;

import androidx.compose.runtime.Composer;

import com.cytario.core.presentation.pro.trade.ProShowCaseContentKt;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShowCaseLambda implements Function2 {
    /**
     * Selects the branch in invoke; every value other than 0 and 1 falls to the default branch.
     */
    public final int variant;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;

    /**
     * The variant comes last here and the actions first; the actions keep this order when they are
     * passed to the balloon content.
     */
    public ShowCaseLambda(Function0 function0, Function0 function02, Function0 function03, int i) {
        this.variant = i;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // For an int of 2, bit 0 is 0 and (2 & 3) == 2, so q gets 0 and false; for 3 it
                // gets 1 and true.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    ProShowCaseContentKt.ProShowCaseBalloonContent(null, R.string.choose_order_type, R.string.choose_order_type_description, 4, 5, this.firstAction, this.secondAction, this.thirdAction, composer, 27648, 1);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ProShowCaseContentKt.ProShowCaseBalloonContent(null, R.string.quick_access, R.string.quick_access_description, 3, 5, this.firstAction, this.secondAction, this.thirdAction, composer2, 27648, 1);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            // Reached for every variant except 0 and 1.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    ProShowCaseContentKt.ProShowCaseBalloonContent(null, R.string.chooseCoinAndMarketType, R.string.chooseCoinAndMarketTypeDesc, 2, 5, this.firstAction, this.secondAction, this.thirdAction, composer3, 27648, 1);
                } else {
                    composer3.F();
                }
                return Unit.INSTANCE;
        }
    }
}
