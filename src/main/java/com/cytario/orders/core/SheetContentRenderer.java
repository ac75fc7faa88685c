/*
 * Compose content lambda that renders one of three type-chooser bottom sheets, chosen by variant,
 * when it is invoked with a Composer. Each sheet gets the same captured modifier, close callback
 * and type-selected callback. Variant 0 draws OrdersHistoryTypeChooserSheet, variant 1 draws
 * SpotCancelOrderTypeSelector, and any other value draws ChooseReminderTypeBottomSheet.
 */
package com.cytario.orders.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.reminder.presentation.component.bottom_sheet.ChooseReminderTypeBottomSheetKt;
import com.garlania.bit24.presentation.spotTab.childTabs.component.SpotCancelOrderTypeSelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetContentRenderer implements Function2 {
   public final int variant;
   public final Modifier $modifier;
   public final Function0 $onClose;
   public final Function1 $onTypeSelected;

   /**
    * Sets variant to 2 every time, so instances built here always reach the default branch and
    * draw ChooseReminderTypeBottomSheet; the flags argument is not stored.
    */
   public SheetContentRenderer(Modifier modifier, Function0 onClose, Function1 onTypeSelected, int flags) {
      this.variant = 2;
      this.$modifier = modifier;
      this.$onClose = onClose;
      this.$onTypeSelected = onTypeSelected;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // Only the first argument is read, as the Composer. The second is ignored, and every branch
      // ends by returning Unit.
      int variant = this.variant;
      Composer composer = (Composer) o;
      switch (variant) {
         case 0:
            OrdersHistoryTypeChooserSheetKt.OrdersHistoryTypeChooserSheet(RecomposeScopeImplKt.a(1), composer, this.$modifier, this.$onClose, this.$onTypeSelected);
            break;
         case 1:
            SpotCancelOrderTypeSelectorKt.SpotCancelOrderTypeSelector(RecomposeScopeImplKt.a(1), composer, this.$modifier, this.$onClose, this.$onTypeSelected);
            break;
         default:
            ChooseReminderTypeBottomSheetKt.ChooseReminderTypeBottomSheet(RecomposeScopeImplKt.a(1), composer, this.$modifier, this.$onClose, this.$onTypeSelected);
            break;
      }
      return Unit.INSTANCE;
   }

   /**
    * Takes the two callbacks in the opposite order from the other constructor, and stores the
    * caller's variant so that any of the three sheets can be chosen.
    */
   public SheetContentRenderer(Modifier modifier, Function1 onTypeSelected, Function0 onClose, int flags, int variant) {
      this.variant = variant;
      this.$modifier = modifier;
      this.$onTypeSelected = onTypeSelected;
      this.$onClose = onClose;
   }
}
