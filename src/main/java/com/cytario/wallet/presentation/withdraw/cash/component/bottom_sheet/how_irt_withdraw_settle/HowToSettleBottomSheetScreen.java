/*
 * Adapts the how-to-settle view model to the two-argument Compose content shape. The generic
 * invoke unboxes the Composer and the int flags, and the typed overload renders
 * HowToSettleBottomSheet for the stored view model.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class HowToSettleBottomSheetScreen implements Function2 {
   public final HowToSettleBottomSheetViewModel viewModel;

   public HowToSettleBottomSheetScreen(HowToSettleBottomSheetViewModel howToSettleBottomSheetViewModel, int changed) {
      this.viewModel = howToSettleBottomSheetViewModel;
   }

   @Override
   public Object invoke(Object obj, Object obj2) {
      invoke((Composer) obj, ((Integer) obj2).intValue());
      // Unit is returned so the call satisfies the Kotlin function interface, which expects a
      // result.
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      HowToSettleBottomSheetKt.HowToSettleBottomSheet(this.viewModel, composer, RecomposeScopeImplKt.a(1));
   }
}
