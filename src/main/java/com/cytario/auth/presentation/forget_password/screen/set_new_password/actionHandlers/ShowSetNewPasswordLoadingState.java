/*
 * Builds the sticky state shown while a new password is submitted. The ui model copy carries
 * Loading in the first view-state position and Disabled in two others, and
 * HandleSetNewPasswordResult and SetNewPasswordCallback later reset those same positions to
 * Content.
 */
package com.cytario.auth.presentation.forget_password.screen.set_new_password.actionHandlers;

import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenUiModel;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class ShowSetNewPasswordLoadingState implements Function0 {
   /**
    * invoke derives its state from this model, held since construction, not from whatever model
    * the screen holds when it runs.
    */
   public final ForgetPasswordSetNewPasswordScreenUiModel uiModel;

   public ShowSetNewPasswordLoadingState(ForgetPasswordSetNewPasswordScreenUiModel uiModel) {
      this.uiModel = uiModel;
   }

   @Override
   public final Object invoke() {
      // Show loading and disable the inputs while the request runs.
      return new StickyState.Success(
         ForgetPasswordSetNewPasswordScreenUiModel.copy$default(
            this.uiModel,
            ViewState.Loading.INSTANCE,
            null,
            null,
            ViewState.Disabled.INSTANCE,
            null,
            ViewState.Disabled.INSTANCE,
            null,
            null,
            614
         )
      );
   }
}
