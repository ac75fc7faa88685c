/*
 * Wraps a prices screen click as a Kotlin no-argument function that sends one UI action and
 * returns Unit.
 */
package com.cytario.price.presentation.prices;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PricesScreenClickAction implements Function0<Unit> {

   public final int kind;
   /**
    * Must be a Function1 when kind is 0 and a PricesScreenViewModel otherwise, or the cast in
    * invoke throws ClassCastException.
    */
   public final Object target;

   public PricesScreenClickAction(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   public Unit invoke() {
      // kind 0 requests the coin list through a callback, any other kind refreshes the view model
      switch (this.kind) {
         case 0:
            ((Function1) this.target).invoke(PricesScreenUiActions.GetCoinList.INSTANCE);
            break;
         default:
            ((PricesScreenViewModel) this.target).sendUiAction(PricesScreenUiActions.Refresh.INSTANCE);
            break;
      }
      return Unit.INSTANCE;
   }
}
