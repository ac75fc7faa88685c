/*
 * A callback that builds one MainWalletTab coroutine block around the sheet state and passes it,
 * with the captured scope, to BuildersKt.c. The variant picks which of five blocks is built. The
 * composables in this package create variant 1 for the withdraw sheet's dismiss callback, variant
 * 3 for the deposit sheet's and variant 2 for the my-assets sheet's. None of the blocks captures a
 * view model.
 */
package com.cytario.multi_wallet.presentation.tabs.main;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

// Launches the sheet coroutine selected by the variant in the given scope.
public final class MainWalletSheetLauncher implements Function0 {
   /**
    * Fixed at construction. It selects the block class in invoke.
    */
   public final int variant;
   public final CoroutineScope scope;
   /**
    * Passed as the only captured value to every block constructor; the second constructor argument
    * is always null.
    */
   public final BottomSheetState sheetState;

   public MainWalletSheetLauncher(CoroutineScope scope, BottomSheetState sheetState, int variant) {
      this.variant = variant;
      this.scope = scope;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      switch (variant) {
         case 0:
            {
               MainWalletTabKt$MainWalletTab$5$1$1$2$1$1$1 block = new MainWalletTabKt$MainWalletTab$5$1$1$2$1$1$1(sheetState,
                     null);
               // Each branch makes the same BuildersKt.c call with two null arguments and 3, and
               // differs only in the block class it passes.
               BuildersKt.c(scope, null, null, block, 3);
               break;
            }
         case 1:
            {
               MainWalletTabKt$MainWalletTab$6$1$2$3$1$1 block = new MainWalletTabKt$MainWalletTab$6$1$2$3$1$1(sheetState, null);
               BuildersKt.c(scope, null, null, block, 3);
               break;
            }
         case 2:
            {
               MainWalletTabKt$MainWalletTab$6$1$1$1$1$1 block = new MainWalletTabKt$MainWalletTab$6$1$1$1$1$1(sheetState, null);
               BuildersKt.c(scope, null, null, block, 3);
               break;
            }
         case 3:
            {
               MainWalletTabKt$MainWalletTab$6$1$3$4$1$1 block = new MainWalletTabKt$MainWalletTab$6$1$3$4$1$1(sheetState, null);
               BuildersKt.c(scope, null, null, block, 3);
               break;
            }
         // Variant 4 and any value outside 0 to 4 land here.
         default:
            {
               MainWalletTabKt$MainWalletTab$5$1$1$1$4$1$1 block = new MainWalletTabKt$MainWalletTab$5$1$1$1$4$1$1(sheetState,
                     null);
               BuildersKt.c(scope, null, null, block, 3);
               break;
            }
      }
      // invoke returns Unit whichever variant ran.
      return Unit.INSTANCE;
   }
}
