/*
 * Wraps a fixed action id and a target into a no-argument callback: the constructor stores both,
 * and invoke dispatches on the id and casts the target to the type that branch needs.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.enter_password;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final public class EnterPasswordActionHandler implements Function0 {
   public final int actionId;
   public final Object target;

   /**
    * The target's type must match the id, a view model for 0 and a one-argument callback for any
    * other id, or invoke fails on the cast.
    */
   public EnterPasswordActionHandler(Object target, int actionId) {
      this.actionId = actionId;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // 0 closes the sheet through the view model; otherwise the target is the action callback
      switch (this.actionId) {
         case 0:
            ((EnterPasswordBottomSheetViewModel) this.target).onAction(EnterPasswordBottomSheetUiActions.CloseSheet.INSTANCE);
            break;
         default:
            ((Function1) this.target).invoke(EnterPasswordBottomSheetUiActions.ConfirmPassword.INSTANCE);
            break;
      }
      return Unit.INSTANCE;
   }
}
