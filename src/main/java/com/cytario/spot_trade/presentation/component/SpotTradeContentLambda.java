/*
 * Composable lambda whose shape is set by its constructor: kind 0 draws the orders showcase
 * balloon and kind 1 draws SpotTradeNotLoggedInView. The content field holds a Function0 for kind
 * 0 and a Modifier for kind 1, and invoke casts it back to match the kind.
 */
package com.cytario.spot_trade.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.presentation.pro.trade.ProShowCaseContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpotTradeContentLambda implements Function2 {
    public final int kind;
    /**
     * Typed Object because each constructor stores a different type here; invoke casts it to
     * Function0 or Modifier according to kind.
     */
    public final Object content;
    public final Function0 onAction;

    public SpotTradeContentLambda(Function0 onAction, Function0 content) {
        this.kind = 0;
        this.onAction = onAction;
        this.content = content;
    }

    /**
     * The int argument is not stored, and this constructor always sets kind 1.
     */
    public SpotTradeContentLambda(Modifier modifier, Function0 function0, int i2) {
        this.kind = 1;
        this.content = modifier;
        this.onAction = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function0 content = (Function0) this.content;
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                if ($composer.q($changed & 1, ($changed & 3) != 2)) {
                    // onAction is passed as both the first and the third callback, with content as
                    // the second.
                    ProShowCaseContentKt.ProShowCaseBalloonContent(null, ir.myter.bit24.R.string.checkAndFollowUpYourOrders, ir.myter.bit24.R.string.checkAndFollowUpYourOrdersDesc, 5, 5, this.onAction, content, this.onAction, $composer, 27648, 1);
                    break;
                } else {
                    $composer.F();
                    break;
                }
            default:
                Modifier modifier = (Modifier) this.content;
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming Integer is unwrapped and dropped, and the flags handed to the view
                // come from RecomposeScopeImplKt.a(1) instead.
                int $changed2 = RecomposeScopeImplKt.a(1);
                SpotTradeNotLoggedInViewKt.SpotTradeNotLoggedInView(modifier, this.onAction, $composer2, $changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
