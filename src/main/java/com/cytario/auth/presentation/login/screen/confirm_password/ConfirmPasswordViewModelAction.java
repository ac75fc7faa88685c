/*
 * Performs one confirm-password screen action on the view model, chosen by variant. Variants 0 to
 * 2 dispatch the back, reset-password or dialog-hide actions and return Unit. Any other variant
 * returns a Success state built from the current ui model with a false flag and Loading, so
 * callers must accept either return type.
 */
package com.cytario.auth.presentation.login.screen.confirm_password;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmPasswordViewModelAction implements Function0 {
   // Selects which view model action this callback performs.
   public final int variant;
   public final LoginConfirmPasswordScreenViewModel viewModel;

   public ConfirmPasswordViewModelAction(LoginConfirmPasswordScreenViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            this.viewModel.dispatchAction(LoginConfirmPasswordScreenUiActions.OnBackClicked.INSTANCE);
            break;
         case 1:
            // Lists the dialog-hide action before the reset-password action in a single
            // dispatchActions call.
            this.viewModel.dispatchActions(new LoginConfirmPasswordScreenUiActions[]{LoginConfirmPasswordScreenUiActions.HideConfirmPasswordChangeDialog.INSTANCE, LoginConfirmPasswordScreenUiActions.OnResetPasswordClicked.INSTANCE});
            break;
         case 2:
            this.viewModel.dispatchAction(LoginConfirmPasswordScreenUiActions.HideConfirmPasswordChangeDialog.INSTANCE);
            break;
         default:
            return new StickyState.Success(
               LoginConfirmPasswordScreenUiModel.copy$default(this.viewModel.getCurrentUiModel(), null, null, null, null, false, ViewState.Loading.INSTANCE, 31)
            );
      }

      return Unit.INSTANCE;
   }
}
