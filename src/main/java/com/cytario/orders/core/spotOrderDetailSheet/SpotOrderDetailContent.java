/*
 * Compose content lambda that redraws one of two composables from the same captured title, loading
 * flag, subtitle and confirm/dismiss callbacks. The first constructor selects variant 0, which
 * calls SpotOrderDetailSheet. The second constructor selects variant 1, which calls
 * AvailableSelectedCoinAsset with the loading flag placed before the title.
 */
package com.cytario.orders.core.spotOrderDetailSheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.trade.presentation.lite.component.AvailableSelectedCoinAssetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpotOrderDetailContent implements Function2 {
   public final int variant;
   public final String $title;
   public final boolean $isLoading;
   public final String $subtitle;
   public final Function0 $onConfirm;
   public final Function0 $onDismiss;
   public final int $$changed;
   /**
    * Only variant 0 reads this field; the second constructor always leaves it at 0.
    */
   private final int $$flags;

   /**
    * Fixes variant 0; flags is stored for the redraw.
    */
   public SpotOrderDetailContent(String title, boolean isLoading, String subtitle, Function0 onConfirm, Function0 onDismiss, int flags, int changed) {
      this.variant = 0;
      this.$$flags = flags;
      this.$title = title;
      this.$isLoading = isLoading;
      this.$subtitle = subtitle;
      this.$onConfirm = onConfirm;
      this.$onDismiss = onDismiss;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // Only the first argument is used, as the Composer, and the result is always Unit.
      switch (this.variant) {
         case 0:
            {
               Composer composer = (Composer) o;
               // Variant 0 derives its flags from the stored flags | 1 and passes the original changed
               // mask as a separate argument, while variant 1 derives its flags from changed | 1.
               int updatedFlags = RecomposeScopeImplKt.a($$flags | 1);
               // Worked example: stored flags of 6 become 7 before they pass through
               // RecomposeScopeImplKt.a, while $$changed goes through untouched as the last
               // argument.
               SpotOrderDetailSheetKt.SpotOrderDetailSheet($title, $isLoading, $subtitle, $onConfirm, $onDismiss, composer, updatedFlags, $$changed);
               break;
            }
         default:
            {
               Composer composer = (Composer) o;
               // Example: a changed mask of 4 becomes 5 here; the stored flags field plays no part
               // in this branch.
               int updatedFlags = RecomposeScopeImplKt.a($$changed | 1);
               AvailableSelectedCoinAssetKt.AvailableSelectedCoinAsset($isLoading, $title, $subtitle, $onConfirm, $onDismiss, composer, updatedFlags);
               break;
            }
      }
      return Unit.INSTANCE;
   }

   /**
    * Argument order differs from the first constructor: the boolean comes first and there is no
    * separate flags parameter.
    */
   public SpotOrderDetailContent(boolean isLoading, String title, String subtitle, Function0 onConfirm, Function0 onDismiss, int changed) {
      this.variant = 1;
      this.$$flags = 0;
      this.$isLoading = isLoading;
      this.$title = title;
      this.$subtitle = subtitle;
      this.$onConfirm = onConfirm;
      this.$onDismiss = onDismiss;
      this.$$changed = changed;
   }
}
