/*
 * Click handler for the edit-base-info screen. It sends one action to onAction, clears focus
 * without forcing, and hides the software keyboard when a controller is present. The constructor
 * used fixes the action, not an argument: variant 0 sends ToggleIsForeigner, and variant 1 sends
 * ExpandDatePickerSheet.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchEditBaseInfoToggleAction implements Function0 {
   // 0 toggles the foreigner flag, 1 expands the date picker sheet.
   public final int variant;
   public final Function1 onAction;
   public final FocusManager focusManager;
   public final SoftwareKeyboardController keyboardController;

   /**
    * Taking focusManager before keyboardController selects variant 0.
    */
   public DispatchEditBaseInfoToggleAction(Function1 onAction, FocusManager focusManager, SoftwareKeyboardController keyboardController) {
      this.variant = 0;
      this.onAction = onAction;
      this.focusManager = focusManager;
      this.keyboardController = keyboardController;
   }

   @Override
   public final Object invoke() {
      // Read into a local once, so the null check and the hide call use the same reference. A null
      // controller just skips hiding.
      SoftwareKeyboardController keyboardController = this.keyboardController;
      switch (this.variant) {
         case 0:
            this.onAction.invoke(LoginEditBaseInfoScreenUiActions.ToggleIsForeigner.INSTANCE);
            this.focusManager.clearFocus(false);
            if (keyboardController != null) {
               keyboardController.hide();
            }
            break;
         // Here the keyboard is hidden before focus is cleared, the reverse of the order in
         // variant 0.
         default:
            this.onAction.invoke(LoginEditBaseInfoScreenUiActions.ExpandDatePickerSheet.INSTANCE);
            if (keyboardController != null) {
               keyboardController.hide();
            }

            this.focusManager.clearFocus(false);
      }

      return Unit.INSTANCE;
   }

   /**
    * Taking keyboardController before focusManager selects variant 1.
    */
   public DispatchEditBaseInfoToggleAction(Function1 onAction, SoftwareKeyboardController keyboardController, FocusManager focusManager) {
      this.variant = 1;
      this.onAction = onAction;
      this.keyboardController = keyboardController;
      this.focusManager = focusManager;
   }
}
