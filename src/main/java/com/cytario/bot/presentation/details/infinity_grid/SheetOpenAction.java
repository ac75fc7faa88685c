/*
 * Turns a fixed id into one UI action on the details screen and forwards it to the stored
 * callback. This lets one Function0 class open sheets, load more orders or cancel filters.
 */
package com.cytario.bot.presentation.details.infinity_grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetOpenAction implements Function0 {
   public final int $actionId;
   public final Function1 $onAction;

   public SheetOpenAction(int actionId, Function1 onAction) {
      this.$actionId = actionId;
      this.$onAction = onAction;
   }

   @Override
   public final Object invoke() {
      int actionId = this.$actionId;
      // Id 0 shows the date selector sheet, 1 the orders filter sheet, 2 sends LoadMore and 3
      // shows the edit advance sheet. Any other id, for example 4 or -1, sends OnCancelFilters.
      if (actionId != 0) {
         if (actionId != 1) {
            if (actionId != 2) {
               if (actionId != 3) {
                  this.$onAction.invoke(InfinityGridBotsDetailsUiAction.OnCancelFilters.INSTANCE);
               } else {
                  this.$onAction.invoke(InfinityGridBotsDetailsUiAction.ShowEditAdvanceSettingsSheet.INSTANCE);
               }
            } else {
               this.$onAction.invoke(InfinityGridBotsDetailsUiAction.LoadMore.INSTANCE);
            }
         } else {
            this.$onAction.invoke(InfinityGridBotsDetailsUiAction.ShowOrdersFilterSettingsSheet.INSTANCE);
         }
      } else {
         this.$onAction.invoke(InfinityGridBotsDetailsUiAction.ShowDateSelectorSettingsSheet.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
