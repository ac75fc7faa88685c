/*
 * Handles two kinds of taps on the details screen in one Function0. Id 0 treats the target as a
 * trade history item and sends its order-detail actions. Any other id treats the target as the UI
 * model and asks to copy its bot code.
 */
package com.cytario.bot.presentation.details.infinity_grid;

import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderItemClickAction implements Function0 {
   public final int $actionId;
   public final Function1 $onAction;
   public final Object $target;

   public OrderItemClickAction(int actionId, Object $target, Function1 $onAction) {
      this.$actionId = actionId;
      this.$onAction = $onAction;
      this.$target = $target;
   }

   @Override
   public final Object invoke() {
      int actionId = this.$actionId;
      // The expected target and callback types depend on the id. A mismatched target, or an
      // onAction that is not the screen's lambda class, fails with ClassCastException.
      if (actionId != 0) {
         InfinityGridBotsDetailsUiModel model = (InfinityGridBotsDetailsUiModel) this.$target;
         InfinityGridBotsDetailsUiAction.CopyBotIdentifier copyIdentifier = new InfinityGridBotsDetailsUiAction.CopyBotIdentifier(model.botCode);
         ((InfinityGridBotsDetailsScreenKt$InfinityGridBotDetailsScreen$4$1$1$1) this.$onAction).invoke(copyIdentifier);
      } else {
         BotTradeHistoryItem item = (BotTradeHistoryItem) this.$target;
         InfinityGridBotsDetailsUiAction.OnOrderDetailClicked clicked = new InfinityGridBotsDetailsUiAction.OnOrderDetailClicked(item);
         InfinityGridBotsDetailsScreenKt$InfinityGridBotDetailsScreen$4$1$1$1 onAction = (InfinityGridBotsDetailsScreenKt$InfinityGridBotDetailsScreen$4$1$1$1) this.$onAction;
         // OnOrderDetailClicked goes out before ShowSpotOrderDetailsSettingsSheet, so the selected
         // item reaches the callback ahead of the request to show the sheet.
         onAction.invoke(clicked);
         onAction.invoke(InfinityGridBotsDetailsUiAction.ShowSpotOrderDetailsSettingsSheet.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
