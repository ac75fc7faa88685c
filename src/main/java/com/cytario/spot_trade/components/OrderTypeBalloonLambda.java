/*
 * Composable function object with two roles. Kind 0 calls MarketOrderLoadingList with a Modifier
 * and a SpotTradeDisplayType. Kind 1 passes two caller actions to ProShowCaseContent for the order
 * type showcase. The two Object fields hold the kind 0 arguments or the two Function0 actions.
 */
package com.cytario.spot_trade.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.presentation.pro.trade.ProShowCaseContentKt;
import com.cytario.spot_trade.core.SpotTradeDisplayType;

import coil3.network.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderTypeBalloonLambda implements Function2<Composer, Integer, Unit> {
  public final int kind;

  public final Object modifierOrAction;

  public final Object displayTypeOrAction;

  public OrderTypeBalloonLambda(Modifier modifier, SpotTradeDisplayType displayType, int changed) {
    kind = 0;
    modifierOrAction = modifier;
    displayTypeOrAction = displayType;
  }

  @Override
  public final Unit invoke(Composer $composer, Integer $changed) {
    switch (kind) {
      case 0:
        {
          Modifier modifier = (Modifier) modifierOrAction;
          SpotTradeDisplayType displayType = (SpotTradeDisplayType) displayTypeOrAction;
          MarketOrderLoadingListKt.MarketOrderLoadingList(modifier, displayType, $composer,
              RecomposeScopeImplKt.updateChangedFlags(1));
          return Unit.INSTANCE;
        }
      default:
        {
          Function0 firstAction = (Function0) modifierOrAction;
          Function0 secondAction = (Function0) displayTypeOrAction;
          int intValue = $changed;
          // Same gate as the tab row body: bit 0 of $changed and whether its low two bits differ
          // from 2; a false result runs F instead.
          if ($composer.q(intValue & 1, (intValue & 3) != 2)) {
            Object remembered = $composer.y();
            Composer.Companion.getClass();
            // When y() returns Composer.Companion.b, a new b_2(5) is built and passed to r; any
            // other value from y() is used as it is.
            if (remembered == Composer.Companion.b) {
              remembered = new b_2(5);
              $composer.r(remembered);
            }
            // The stored value is cast to Function0 and sits between firstAction and secondAction,
            // beside the choose_order_type_balloon title and description string resources.
            ProShowCaseContentKt.ProShowCaseContent(null, ir.myter.bit24.R.string.choose_order_type_balloon,
                ir.myter.bit24.R.string.choose_order_type_balloon_description, 1, 5, firstAction,
                (Function0) remembered, secondAction, $composer, 1600512, 1);
          } else {
            $composer.F();
          }
          return Unit.INSTANCE;
        }
    }
  }

  public OrderTypeBalloonLambda(Function0 firstAction, Function0 secondAction) {
    kind = 1;
    modifierOrAction = firstAction;
    displayTypeOrAction = secondAction;
  }
}
