/*
 * Composable lambda around a bot type and a click callback: variant 0 replays
 * BotSuccessfullyCreatedDialog. Every other variant shows BotTypeItem, either as gated content
 * (variant 1) or as a restart replay (default).
 */
package com.cytario.bot.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.services.bot.domain.entity.bots.BotType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 shows the bot-created dialog; the other variants show the bot type item of the create
 * bot toolbar.
 */
public final class CreateBotToolbarContent implements Function2 {
  public final int variant;
  public final BotType botType;
  public final Function0 onClick;

  /**
   * The two-argument constructor fixes variant 1, the gated content path.
   */
  public CreateBotToolbarContent(BotType botType, Function0 onClick) {
    this.variant = 1;
    this.botType = botType;
    this.onClick = onClick;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int variant = this.variant;
    Composer composer = (Composer) obj;
    Integer changed = (Integer) obj2;
    switch (variant) {
      case 0:
        // The dialog replay uses a base flag value of 7.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(7);
        BotSuccessfullyCreatedDialogKt.BotSuccessfullyCreatedDialog(
                botType, onClick, composer, $changed);
        break;
      case 1:
        // Only this branch reads the incoming Integer, and it passes 0 as BotTypeItem's flags. For
        // example, $changed 2 goes to composer.F, while 3 renders the item.
        int $changed2 = changed;
        if (composer.q($changed2 & 1, ($changed2 & 3) != 2)) {
          CreateBotsScreensToolbarKt.BotTypeItem(botType, onClick, composer, 0);
        } else {
          composer.F();
        }
        return Unit.INSTANCE;
      default:
        int $changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
        CreateBotsScreensToolbarKt.BotTypeItem(botType, onClick, composer, $changed3);
        break;
    }
    return Unit.INSTANCE;
  }

  /**
   * The changed argument is dropped. variant may be any int, and values other than 0 and 1 go to
   * the default replay.
   */
  public CreateBotToolbarContent(BotType botType, Function0 onClick, int changed, int variant) {
    this.variant = variant;
    this.botType = botType;
    this.onClick = onClick;
  }
}
