/*
 * Serves two trade-type views through one Function2, chosen by the constructor overload. The
 * six-argument constructor sets variant 0, whose invoke draws a Balloon from the skydoves balloon
 * library built with rememberProShowCaseBalloonBuilder. That Balloon takes two nested lambdas,
 * each passed through ComposableLambdaKt.c with a fixed key: an OrderTypeBalloonLambda made from
 * the two actions, and a TradeTypesBalloonContent made from the callbacks, the modifier and the
 * trade type. The seven-argument constructor sets variant 1, whose invoke draws TradeTypesRow
 * directly with a constant changed flag.
 */
package com.cytario.spot_trade.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.presentation.pro.trade.ProShowCaseContentKt;
import com.cytario.spot_trade.core.TradeType;
import com.skydoves.balloon.compose.BalloonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TradeTypesBalloonLambda implements Function2 {
    public final int variant;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function1 firstCallback;
    public final Modifier modifier;
    public final Function1 secondCallback;
    public final TradeType tradeType;

    /**
     * Variant 0 takes its parameters as actions first, then the callbacks, the modifier and the
     * trade type.
     */
    public TradeTypesBalloonLambda(Function0 function0, Function0 function02, Function1 function1, Modifier modifier, Function1 function12, TradeType tradeType) {
        this.variant = 0;
        this.firstAction = function0;
        this.secondAction = function02;
        this.firstCallback = function1;
        this.modifier = modifier;
        this.secondCallback = function12;
        this.tradeType = tradeType;
    }

    /**
     * Variant 1 puts the modifier and trade type first, the same order TradeTypesRow takes them
     * in.
     */
    public TradeTypesBalloonLambda(Modifier modifier, TradeType tradeType, Function0 function0, Function0 function02, Function1 function1, Function1 function12, int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.tradeType = tradeType;
        this.firstAction = function0;
        this.secondAction = function02;
        this.firstCallback = function1;
        this.secondCallback = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // q gets bit 0 of the int and whether its two low bits differ from 2. The balloon
                // is built only when q returns true; otherwise F is called.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // Each run of this branch creates a new OrderTypeBalloonLambda and a new
                    // TradeTypesBalloonContent from the stored fields. firstCallback goes to the
                    // content, not to the action lambda.
                    BalloonKt.Balloon(null, ProShowCaseContentKt.rememberProShowCaseBalloonBuilder(0.0f, composer, 0, 1), null, null, null, (Function2) ComposableLambdaKt.c(1270295157, composer, new OrderTypeBalloonLambda(this.firstAction, this.secondAction)), (Function3) ComposableLambdaKt.c(1500801693, composer, new TradeTypesBalloonContent(this.firstCallback, this.modifier, this.secondCallback, this.tradeType)), composer, 1769472, 29);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Unlike variant 0, this branch has no q check and draws the row on every call.
                TradeTypesRowKt.TradeTypesRow(this.modifier, this.tradeType, this.firstAction, this.secondAction, this.firstCallback, this.secondCallback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(28033));
                return Unit.INSTANCE;
        }
    }
}
