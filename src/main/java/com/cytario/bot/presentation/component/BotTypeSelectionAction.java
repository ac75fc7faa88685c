/*
 * Click action for a bot type: invoke calls the captured onAction once. It passes either the
 * BotType itself or a BotsHomeUiAction wrapping it, chosen by the variant fixed at construction.
 */
package com.cytario.bot.presentation.component;

import com.cytario.bot.presentation.home.BotsHomeUiAction;
import com.cytario.services.bot.domain.entity.bots.BotType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Variants 0 and 1 pass the bot type itself, variant 2 requests the strategy tutorial and any other
 * variant requests creating a bot of that type.
 */
public final class BotTypeSelectionAction implements Function0 {
  public final int variant;
  public final Function1 onAction;
  public final BotType botType;

  /**
   * The arguments come in the order callback, bot type, variant, which differs from the field
   * order.
   */
  public BotTypeSelectionAction(Function1 onAction, BotType botType, int variant) {
    this.variant = variant;
    this.onAction = onAction;
    this.botType = botType;
  }

  @Override
  public final Object invoke() {
    // Cases 0 and 1 are identical, and 2 wraps the type in ShowStrategyTutorial. Any other value,
    // for example 3 or -1, wraps it in NavigateToCreateBot with null as the second argument.
    switch (variant) {
      case 0:
        Function1 function1 = onAction;
        BotType botType = this.botType;
        function1.invoke(botType);
        break;
      case 1:
        Function1 function12 = onAction;
        BotType botType2 = this.botType;
        function12.invoke(botType2);
        break;
      case 2:
        Function1 function13 = onAction;
        BotType botType3 = this.botType;
        function13.invoke(new BotsHomeUiAction.ShowStrategyTutorial(botType3));
        break;
      default:
        Function1 function14 = onAction;
        BotType botType4 = this.botType;
        function14.invoke(new BotsHomeUiAction.NavigateToCreateBot(botType4, null));
        break;
    }
    return Unit.INSTANCE;
  }
}
