/*
 * Adapts the enter-password view model to the two-argument Compose content shape. The generic
 * invoke unboxes the Composer and the int flags, and the typed overload renders
 * EnterPasswordBottomSheet for the stored view model.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.enter_password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class EnterPasswordBottomSheetScreen implements Function2 {
   public final EnterPasswordBottomSheetViewModel viewModel;

   public EnterPasswordBottomSheetScreen(EnterPasswordBottomSheetViewModel enterPasswordBottomSheetViewModel, int changed) {
      this.viewModel = enterPasswordBottomSheetViewModel;
   }

   @Override
   public Object invoke(Object obj, Object obj2) {
      invoke((Composer) obj, ((Integer) obj2).intValue());
      // Unit is returned so the call satisfies the Kotlin function interface, which expects a
      // result.
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      EnterPasswordBottomSheetKt.EnterPasswordBottomSheet(this.viewModel, composer, RecomposeScopeImplKt.a(1));
   }
}
