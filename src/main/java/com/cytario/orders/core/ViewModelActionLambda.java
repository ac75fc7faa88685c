/*
 * Click callback for one bot history tab. It reports the captured tab to onTabSelected, then
 * builds a scroll task from the target index and scroll state. It passes that task, together with
 * the captured coroutine scope, to BuildersKt.c.
 */
package com.cytario.orders.core;

import androidx.compose.foundation.ScrollState;

import com.cytario.services.bot.domain.entity.botHistory.BotTabType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelActionLambda implements Function0 {
   public final Function1 $onTabSelected;
   public final BotTabType $tab;
   public final CoroutineScope $scope;
   public final int $targetIndex;
   public final ScrollState $scrollState;

   public ViewModelActionLambda(Function1 onTabSelected, BotTabType tab, CoroutineScope scope, int targetIndex, ScrollState scrollState) {
      this.$onTabSelected = onTabSelected;
      this.$tab = tab;
      this.$scope = scope;
      this.$targetIndex = targetIndex;
      this.$scrollState = scrollState;
   }

   @Override
   public final Object invoke() {
      List tabs = BotTabsSectionKt.tabs;
      // The selection callback runs synchronously, before the scroll task is created, so the
      // caller learns of the new tab before any scrolling is set up.
      $onTabSelected.invoke($tab);
      // scroll the tab row towards the selected tab
      BotTabsSectionKt$BotTabsSection$2$1$1$1$1 scrollToTab = new BotTabsSectionKt$BotTabsSection$2$1$1$1$1($targetIndex, $scrollState, null);
      BuildersKt.c($scope, null, null, scrollToTab, 3);
      return Unit.INSTANCE;
   }
}
