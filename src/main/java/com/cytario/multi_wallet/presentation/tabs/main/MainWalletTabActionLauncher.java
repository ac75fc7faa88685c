/*
 * A callback that builds one MainWalletTab coroutine block around both the view model and the
 * sheet state, and passes it with the captured scope to BuildersKt.c. The variant picks one of
 * five blocks. MainWalletChooserSheetContent creates variants 0 and 1 for the withdraw options and
 * variants 2, 3 and 4 for the deposit options. The same scope and sheet state are shared with the
 * dismiss callbacks built next to these.
 */
package com.cytario.multi_wallet.presentation.tabs.main;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

// Launches the view model action coroutine selected by the variant in the given scope.
public final class MainWalletTabActionLauncher implements Function0 {
   /**
    * Fixed at construction. It selects the block class in invoke.
    */
   public final int variant;
   public final CoroutineScope scope;
   public final BottomSheetState sheetState;
   public final MainWalletTabViewModel viewModel;

   public MainWalletTabActionLauncher(CoroutineScope scope, BottomSheetState sheetState, MainWalletTabViewModel model, int variant) {
      this.variant = variant;
      this.scope = scope;
      this.sheetState = sheetState;
      this.viewModel = model;
   }

   @Override
   public final Object invoke() {
      switch (variant) {
         case 0:
            {
               // Every block takes the view model before the sheet state and a null last argument,
               // so swapping the first two would not match the constructors.
               MainWalletTabKt$MainWalletTab$6$1$2$1$1$1 block = new MainWalletTabKt$MainWalletTab$6$1$2$1$1$1(viewModel, sheetState,
                     null);
               BuildersKt.c(scope, null, null, block, 3);
               break;
            }
         case 1:
            {
               MainWalletTabKt$MainWalletTab$6$1$2$2$1$1 block = new MainWalletTabKt$MainWalletTab$6$1$2$2$1$1(viewModel, sheetState,
                     null);
               BuildersKt.c(scope, null, null, block, 3);
               break;
            }
         case 2:
            {
               MainWalletTabKt$MainWalletTab$6$1$3$1$1$1 block = new MainWalletTabKt$MainWalletTab$6$1$3$1$1$1(viewModel, sheetState,
                     null);
               BuildersKt.c(scope, null, null, block, 3);
               break;
            }
         case 3:
            {
               MainWalletTabKt$MainWalletTab$6$1$3$2$1$1 block = new MainWalletTabKt$MainWalletTab$6$1$3$2$1$1(viewModel, sheetState,
                     null);
               BuildersKt.c(scope, null, null, block, 3);
               break;
            }
         // Variant 4 and any unlisted value run this block.
         default:
            {
               MainWalletTabKt$MainWalletTab$6$1$3$3$1$1 block = new MainWalletTabKt$MainWalletTab$6$1$3$3$1$1(viewModel, sheetState,
                     null);
               BuildersKt.c(scope, null, null, block, 3);
               break;
            }
      }
      // invoke returns Unit whichever block was passed on.
      return Unit.INSTANCE;
   }
}
