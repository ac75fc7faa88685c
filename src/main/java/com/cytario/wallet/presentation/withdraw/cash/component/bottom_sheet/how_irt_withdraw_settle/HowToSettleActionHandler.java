/*
 * Wraps an action id into a no-argument callback over the how-to-settle view model. Id 0 sends
 * CloseSheet to the view model and returns Unit, while any other id reads the view model's current
 * state and returns its data wrapped as a loading state, leaving the view model itself untouched.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final public class HowToSettleActionHandler implements Function0 {
   public final int actionId;
   public final HowToSettleBottomSheetViewModel howToSettleBottomSheetViewModel;

   public HowToSettleActionHandler(HowToSettleBottomSheetViewModel howToSettleBottomSheetViewModel, int actionId) {
      this.actionId = actionId;
      this.howToSettleBottomSheetViewModel = howToSettleBottomSheetViewModel;
   }

   @Override
   public final Object invoke() {
      // 0 closes the sheet; otherwise a loading state with the current data is produced
      switch (this.actionId){
         case 0:
            howToSettleBottomSheetViewModel.onAction(HowToSettleBottomSheetUiActions.CloseSheet.INSTANCE);
            return Unit.INSTANCE;
         default:
            // For example, id 1 with current data D yields Loading(D); nothing is stored here, so
            // the caller must use the returned value.
            return new StickyState.Loading<>(howToSettleBottomSheetViewModel.getState().getData());
      }
   }
}
