/*
 * Callback for the set-new-password flow whose target object and behaviour both depend on the
 * variant. With variant 0 the target is the screen view model. Its viewModelScope and a new
 * HandleSetNewPasswordKt$handleSetNewPassword$1$5$1 built from it are passed to BuildersKt.c, and
 * Unit is returned. With any other variant the target is the ui model, and a Success state is
 * returned with the form reset to Content.
 */
package com.cytario.auth.presentation.forget_password.screen.set_new_password.actionHandlers;

import androidx.lifecycle.ViewModelKt;

import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenUiModel;
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenViewModel;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class SetNewPasswordCallback implements Function1 {
   // 0: target is the view model (success), otherwise the ui model (error).
   public final int variant;
   /**
    * Typed as Object because its class depends on variant. Pairing a target with the wrong variant
    * throws ClassCastException in invoke.
    */
   public final Object target;

   public SetNewPasswordCallback(Object target, int variant) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke(Object result) {
      switch (this.variant) {
         case 0: {
            ForgetPasswordSetNewPasswordScreenViewModel viewModel = (ForgetPasswordSetNewPasswordScreenViewModel) this.target;
            BuildersKt.c(
               ViewModelKt.getViewModelScope(viewModel),
               null,
               null,
               new HandleSetNewPasswordKt$handleSetNewPassword$1$5$1(viewModel, null),
               3
            );
            return Unit.INSTANCE;
         }
         default: {
            ForgetPasswordSetNewPasswordScreenUiModel uiModel = (ForgetPasswordSetNewPasswordScreenUiModel) this.target;
            // Builds the same state as the error branch of HandleSetNewPasswordResult, so both
            // paths leave the form in the same shape. The result argument is ignored in this
            // branch.
            return new StickyState.Success(
               ForgetPasswordSetNewPasswordScreenUiModel.copy$default(
                  uiModel,
                  ViewState.Content.INSTANCE,
                  null,
                  null,
                  ViewState.Content.INSTANCE,
                  null,
                  ViewState.Content.INSTANCE,
                  null,
                  null,
                  886
               )
            );
         }
      }
   }
}
