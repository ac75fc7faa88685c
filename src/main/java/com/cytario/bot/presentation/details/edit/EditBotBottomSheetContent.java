/*
 * Adapts the edit sheet's entry-price section to a two-argument Compose content lambda. The
 * constructor stores the UI state, bot type, action callback and subtitle. Each invoke renders
 * EditBotBottomSheetKt.EntryPriceSection with those values and the passed Composer.
 */
package com.cytario.bot.presentation.details.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.services.bot.domain.entity.bots.BotType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditBotBottomSheetContent implements Function2 {
   public final EditBotBottomSheetUiState uiState;
   public final BotType botType;
   public final Function1 onAction;
   public final String subtitle;

   public EditBotBottomSheetContent(EditBotBottomSheetUiState uiState, BotType botType, Function1 onAction, String subtitle, int changed) {
      this.uiState = uiState;
      this.botType = botType;
      this.onAction = onAction;
      this.subtitle = subtitle;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      var composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // The flags come from RecomposeScopeImplKt.updateChangedFlags applied to 7 and go in
      // EntryPriceSection's last argument.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
      EditBotBottomSheetKt.EntryPriceSection(this.uiState, this.botType, this.onAction, this.subtitle, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
