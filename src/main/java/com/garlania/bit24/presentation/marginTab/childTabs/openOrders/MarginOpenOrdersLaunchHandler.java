/*
 * Callback that picks one of four coroutine block classes by the id fixed at construction. It
 * builds the chosen block with the captured BottomSheetState and a null second argument, and
 * passes it with the captured scope to BuildersKt.c before returning Unit.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginOpenOrdersLaunchHandler implements Function0 {
   /**
    * MarginOpenOrdersSheetContent uses id 2 for the order filter sheet's dismiss callback and id 3
    * for the pair chooser's; ids 0 and 1 select the other two blocks.
    */
   public final int id;
   public final CoroutineScope scope;
   public final BottomSheetState sheetState;

   public MarginOpenOrdersLaunchHandler(CoroutineScope scope, BottomSheetState sheetState, int id) {
      this.id = id;
      this.scope = scope;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         MarginOpenOrdersTabKt$MarginOpenOrdersTab$5$1$1$2$1$1 firstBlock = new MarginOpenOrdersTabKt$MarginOpenOrdersTab$5$1$1$2$1$1(this.sheetState, null);
         BuildersKt.c(this.scope, null, null, firstBlock, 3);
         break;
      case 1:
         MarginOpenOrdersTabKt$MarginOpenOrdersTab$5$1$1$4$1$1 secondBlock = new MarginOpenOrdersTabKt$MarginOpenOrdersTab$5$1$1$4$1$1(this.sheetState, null);
         BuildersKt.c(this.scope, null, null, secondBlock, 3);
         break;
      case 2:
         MarginOpenOrdersTabKt$MarginOpenOrdersTab$7$1$8$3$1$1 filterBlock = new MarginOpenOrdersTabKt$MarginOpenOrdersTab$7$1$8$3$1$1(this.sheetState, null);
         BuildersKt.c(this.scope, null, null, filterBlock, 3);
         break;
      // Id 3 and every id not matched above build the pair block.
      default:
         MarginOpenOrdersTabKt$MarginOpenOrdersTab$7$1$9$3$1$1 pairBlock = new MarginOpenOrdersTabKt$MarginOpenOrdersTab$7$1$9$3$1$1(this.sheetState, null);
         BuildersKt.c(this.scope, null, null, pairBlock, 3);
         break;
      }

      return Unit.INSTANCE;
   }
}
