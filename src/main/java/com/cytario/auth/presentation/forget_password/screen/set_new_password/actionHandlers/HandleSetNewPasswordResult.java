/*
 * Turns the outcome of a set-new-password request into the next sticky screen state, and the
 * variant fixed at construction picks the branch. With variant 0 the input is read as a list of
 * errors. Any reasons under the "token" key are shown through the view model as a message, and the
 * form returns to Content. With any other variant the input is read as a DataResult.Success whose
 * data is a Message. Its text is shown when present, and the stored ui model is returned
 * unchanged.
 */
package com.cytario.auth.presentation.forget_password.screen.set_new_password.actionHandlers;

import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenUiModel;
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenViewModel;
import com.cytario.core.domain.model.Message;
import com.cytario.core.domain.new_base.entity.Bit24ErrorKt;
import com.cytario.core.domain.new_base.entity.DataResult;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.LooseState;
import com.cytario.core.ui.viewmodel.StickyState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HandleSetNewPasswordResult implements Function1 {
   // 0 handles the list of errors, any other value a successful result.
   public final int variant;
   public final ForgetPasswordSetNewPasswordScreenUiModel uiModel;
   public final ForgetPasswordSetNewPasswordScreenViewModel viewModel;

   public HandleSetNewPasswordResult(ForgetPasswordSetNewPasswordScreenUiModel uiModel, ForgetPasswordSetNewPasswordScreenViewModel viewModel, int variant) {
      this.variant = variant;
      this.uiModel = uiModel;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object result) {
      switch (this.variant) {
         case 0: {
            // The cast assumes variant 0 callers pass a List, and any other type throws
            // ClassCastException. A null from joinReasonsByKey means there is no token reason, so
            // no message is shown.
            String tokenError = Bit24ErrorKt.joinReasonsByKey("token", (List) result);
            if (tokenError != null) {
               LooseState.ShowMessage inputError = new LooseState.ShowMessage<Object>(true, null, tokenError, null, null, null, null, 250);
               this.viewModel.showMessage(inputError);
            }

            // Sets back to Content the same three argument positions that
            // ShowSetNewPasswordLoadingState sets to Loading and Disabled, so after a failed
            // request the form is usable again.
            return new StickyState.Success(
               ForgetPasswordSetNewPasswordScreenUiModel.copy$default(
                  this.uiModel,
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
         default: {
            // Non-zero variants require a DataResult.Success, and any other result type throws
            // ClassCastException here. A null Message or null text skips the message and still
            // returns the model.
            Message message = (Message) ((DataResult.Success) result).data;
            if (message != null) {
               String text = message.text;
               if (text != null) {
                  LooseState.ShowMessage successMessage = new LooseState.ShowMessage<Object>(false, null, text, null, null, null, null, 251);
                  this.viewModel.showMessage(successMessage);
               }
            }

            return new StickyState.Success(this.uiModel);
         }
      }
   }
}
