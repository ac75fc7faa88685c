/*
 * Turns a click on the limit toggle into an edit-sheet action that asks for the opposite of the
 * current limit state, and forwards it through the stored onAction callback.
 */
package com.cytario.bot.presentation.details.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LimitToggleAction implements Function0 {
   public final Function1 onAction;
   public final EditBotBottomSheetUiState uiState;

   public LimitToggleAction(EditBotBottomSheetUiState uiState, Function1 onAction) {
      this.onAction = onAction;
      this.uiState = uiState;
   }

   @Override
   public final Object invoke() {
      // limitEnabled is read from the stored uiState when invoke runs and then negated, so true
      // sends OnToggleLimit(false).
      EditBotUiAction.OnToggleLimit toggleLimit = new EditBotUiAction.OnToggleLimit(!this.uiState.limitEnabled);
      this.onAction.invoke(toggleLimit);
      return Unit.INSTANCE;
   }
}
