/*
 * Renders the enter-password sheet's toolbar as a three-argument Compose content lambda: the
 * generic invoke unboxes the UI model, Composer and flags, and the typed overload draws a
 * full-width toolbar titled with the password request string. Its close callback is an
 * EnterPasswordActionHandler with id 0, stored in the composition so later recompositions reuse
 * the same instance until the view model changes.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.enter_password;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.Bit24ProSheetToolbarKt;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

final public class EnterPasswordSheetContent implements Function3 {
   public final EnterPasswordBottomSheetViewModel viewModel;

   @Override
   public Object invoke(Object obj, Object obj2, Object obj3) {
      invoke((EnterPasswordBottomSheetUiModel) obj, (Composer) obj2, ((Integer) obj3).intValue());
      return Unit.INSTANCE;
   }

   public EnterPasswordSheetContent(EnterPasswordBottomSheetViewModel enterPasswordBottomSheetViewModel) {
      this.viewModel = enterPasswordBottomSheetViewModel;
   }

   public final void invoke(EnterPasswordBottomSheetUiModel uiModel, Composer composer, int changed) {
      // Draw the toolbar unless this recomposition can be skipped
      if (composer.q(changed & 1, (changed & 17) != 16)) {
         Modifier modifier = SizeKt.f(Modifier.Companion, 1.0f);
         EnterPasswordBottomSheetViewModel viewModel = this.viewModel;
         boolean viewModelChanged = composer.A(viewModel);
         Object onClose = composer.y();
         // Reuse the remembered close callback unless the view model changed
         if (viewModelChanged || onClose == Composer.Companion.b) {
            // Id 0 makes the click send CloseSheet to the view model; storing the handler avoids a
            // new allocation and a new callback identity on every recomposition.
            onClose = new EnterPasswordActionHandler(viewModel, 0);
            composer.r(onClose);
         }
         // The title is a fixed string resource, so the toolbar text does not depend on the UI
         // model passed in.
         Bit24ProSheetToolbarKt.sheetToolbar(modifier, R.string.passwordRequest, null, 0L, null, false, 0L, null, 0L, null, (Function0) onClose, composer, 6, 0, 1020);
      } else {
         composer.F();
      }
   }
}
