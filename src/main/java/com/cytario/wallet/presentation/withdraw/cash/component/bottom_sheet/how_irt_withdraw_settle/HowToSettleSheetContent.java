/*
 * Renders the how-to-settle sheet's toolbar as a three-argument Compose content lambda: the
 * generic invoke unboxes the UI model, Composer and flags, and the typed overload draws the
 * toolbar with a fixed title. Its close callback is a HowToSettleActionHandler with id 0, stored
 * in the composition and rebuilt only when the view model changes.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle;

import androidx.compose.runtime.Composer;

import com.cytario.core.ui.component.Bit24ProSheetToolbarKt;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

final public class HowToSettleSheetContent implements Function3 {
   public final HowToSettleBottomSheetViewModel viewModel;

   @Override
   public Object invoke(Object obj, Object obj2, Object obj3) {
      invoke((HowToSettleBottomSheetUiModel) obj, (Composer) obj2, ((Integer) obj3).intValue());
      return Unit.INSTANCE;
   }

   public HowToSettleSheetContent(HowToSettleBottomSheetViewModel howToSettleBottomSheetViewModel) {
      this.viewModel = howToSettleBottomSheetViewModel;
   }

   public final void invoke(HowToSettleBottomSheetUiModel uiModel, Composer composer, int changed) {
      // Draw the toolbar unless this recomposition can be skipped
      if (composer.q(changed & 1, (changed & 17) != 16)) {
         HowToSettleBottomSheetViewModel viewModel = this.viewModel;
         boolean viewModelChanged = composer.A(viewModel);
         Object onClose = composer.y();
         // Reuse the remembered close callback unless the view model changed
         if (viewModelChanged || onClose == Composer.Companion.b) {
            // Id 0 makes the click send CloseSheet to the view model rather than return a loading
            // state.
            onClose = new HowToSettleActionHandler(viewModel, 0);
            composer.r(onClose);
         }
         // Unlike the password sheet, no modifier is passed, so the toolbar keeps its own default
         // sizing.
         Bit24ProSheetToolbarKt.sheetToolbar(null, R.string.howToSettleRialSellAndDeposit, null, 0L, null, false, 0L, null, 0L, null, (Function0) onClose, composer, 0, 0, 1021);
      } else {
         composer.F();
      }

   }
}
