/*
 * Sends one confirm-password screen action to the supplied onAction callback on each call. Variant
 * 0 sends OnForgetPasswordClicked, and any other value, negatives included, sends
 * OnConfirmPasswordClicked. The callback's return value is discarded, and Unit is returned.
 */
package com.cytario.auth.presentation.login.screen.confirm_password;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchConfirmPasswordAction implements Function0 {
   // 0 sends "forget password", any other value "confirm password".
   public final int variant;
   public final Function1 onAction;

   public DispatchConfirmPasswordAction(int variant, Function1 onAction) {
      this.variant = variant;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            this.onAction.invoke(LoginConfirmPasswordScreenUiActions.OnForgetPasswordClicked.INSTANCE);
            break;
         default:
            this.onAction.invoke(LoginConfirmPasswordScreenUiActions.OnConfirmPasswordClicked.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
