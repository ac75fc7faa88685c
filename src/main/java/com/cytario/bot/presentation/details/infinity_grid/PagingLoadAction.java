/*
 * Builds the next UI state for the details screen's orders list. It copies the model's orders
 * paging state with new flags, reapplies it through copyForTab for the selected orders tab, and
 * returns the result wrapped in StickyState.Success.
 */
package com.cytario.bot.presentation.details.infinity_grid;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.services.bot.domain.entity.botHistory.BotTabType;

import kotlin.jvm.functions.Function0;

public final class PagingLoadAction implements Function0 {
   public final int $direction;
   public final InfinityGridBotsDetailsUiModel $model;

   public PagingLoadAction(InfinityGridBotsDetailsUiModel $model, int direction) {
      this.$direction = direction;
      this.$model = $model;
   }

   @Override
   public final Object invoke() {
      int direction = this.$direction;
      InfinityGridBotsDetailsUiModel model = this.$model;
      BotTabType selectedOrdersListType = model.selectedOrdersListType;
      // The two branches differ only in the first PagingState flag: direction 0 sets it true and
      // any other value sets it false. Both branches pass mask 50 to copy$default and 0 to
      // copyForTab.
      if (direction != 0) {
         InfinityGridBotsDetailsUiModel updated = model.copyForTab(PagingState.copy$default(model.ordersPagingState, false, null, false, false, false, 0,
               50), selectedOrdersListType, 0);
         return new StickyState.Success<>(updated);
      } else {
         InfinityGridBotsDetailsUiModel updated = model.copyForTab(PagingState.copy$default(model.ordersPagingState, true, null, false, false, false, 0,
               50), selectedOrdersListType, 0);
         return new StickyState.Success<>(updated);
      }
   }
}
