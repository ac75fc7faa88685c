/*
 * No-argument click callback that sends calculator actions to $onAction. Variant 0 sends
 * OnSwapCoins, variant 1 sends GetFromCoinMarkets and then GetToCoinMarkets, and any other value
 * sends OnNavigateToProTrade.
 */
package com.cytario.pages.presentation.calculator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CalculatorActionHandler implements Function0 {
   public final int variant;
   public final Function1 $onAction;

   public CalculatorActionHandler(int variant, Function1 onAction) {
      this.variant = variant;
      this.$onAction = onAction;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            {
               $onAction.invoke(CalculatorUiActions.OnSwapCoins.INSTANCE);
               break;
            }
         case 1:
            {
               CalculatorUiActions.GetFromCoinMarkets getFromCoinMarkets = CalculatorUiActions.GetFromCoinMarkets.INSTANCE;
               Function1 onAction = $onAction;
               // The two market requests go out as two separate calls through the same callback,
               // always with the from-coin request before the to-coin request.
               onAction.invoke(getFromCoinMarkets);
               onAction.invoke(CalculatorUiActions.GetToCoinMarkets.INSTANCE);
               break;
            }
         default:
            {
               $onAction.invoke(CalculatorUiActions.OnNavigateToProTrade.INSTANCE);
               break;
            }
      }
      return Unit.INSTANCE;
   }
}
